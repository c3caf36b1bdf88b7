/*
 * Reports on objects at runtime: it prints a component's width and height, and uses reflection
 * either to print each declared field with its value or to call getter-style methods and return
 * their results as text. The methods share no state and can be called in any order.
 */
package com.dorbeto.out;

import java.awt.Component;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class Reporting
{

  public static void reportDimensions(Component swingThing)
  {
    int width = swingThing.getWidth();
    int height = swingThing.getHeight();
    Class cls = swingThing.getClass();
    String className = cls.getName();
    Out.pl(className + "'s width: " + width);
    Out.pl(className + "'s height: " + height);
  }

  public static void printMemberData(Object classInstance)
  {
    // getDeclaredFields covers only the object's own class, not inherited fields; a field whose
    // read throws is skipped without output.
    for (Field field : classInstance.getClass().getDeclaredFields()) {
      field.setAccessible(true); // You might want to set modifier to public first.
      String name = field.getName();
      try {
        Object value = field.get(classInstance);
        System.out.printf("Field name: %s, Field value: %s%n", name, value);
      } catch (Exception e) {
      }
    }
  }

  public static String reportSimpleMethodsFrom(Object classInstance)
  {
     Out.pl("<com.dorbeto.out reportSimpleMethodsFrom(Object classInstance)>");
    /**
     * Dump names and toString methods of get and is and not isgetinstance methods of a class instance received
     * @param classInstance 
     * @return the two arraylists pasted together so you can see what's what
     */
    ArrayList<String> methodNames = new ArrayList<String>();
    ArrayList values = new ArrayList();

    Class instClass = classInstance.getClass();
    Method[] allMethods = instClass.getDeclaredMethods();
    int allNo = allMethods.length;
    
    for (int i = 0; i < allNo; i++) {
      String name = allMethods[i].getName();
      // Any name starting with get or is qualifies, such as "issue", unless it equals getInstance
      // ignoring case.
      if ((name.startsWith("get") || name.startsWith("is"))
          && !name.equalsIgnoreCase("getInstance")) {   //for getters
        Method m;
        try {
          // getMethod finds only public no-argument methods; a getter taking arguments or not
          // public throws, has its trace printed, and is left out of both lists.
          m = classInstance.getClass().getMethod(name);
          Object val = m.invoke(classInstance);
          values.add(val);
          methodNames.add(name);
        }
        catch (Exception e) {
          e.printStackTrace();
        }

      }
    }

    // Names and values are added together, so index i pairs each name with its value.
    int noVals = values.size();
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < noVals; i++) {
      String methodName = methodNames.get(i);
      Object val = values.get(i);

      sb.append("Name: ").append(methodName).append(", Value: ").append(val).append("\n");
    }
    
    return sb.toString();
  }
}
