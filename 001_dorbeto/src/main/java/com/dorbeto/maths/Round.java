package com.dorbeto.maths;

/**
 * Rounds floats to a given number of decimal places
 */
public class Round
{
  public static float round(float Rval, int Rpl)
  {
    /**
     * @Rval will be rounded to @Rpl decimal places
     */
    float p = (float) Math.pow(10, Rpl);
    Rval = Rval * p;
    float tmp = Math.round(Rval);
    return tmp / p;
  }
}
