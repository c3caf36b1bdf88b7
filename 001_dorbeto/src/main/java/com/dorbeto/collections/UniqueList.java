/*
 * Collects objects in add order and keeps two views of them. all records every call, repeats
 * included, while growableUniques keeps only first occurrences, with masterSet deciding by equals
 * and hashCode. For example, adding a, b, a leaves the uniques as [a, b] and all as [a, b, a].
 * get, getSize, getList and toObjectArray read the unique view.
 */
package com.dorbeto.collections;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class UniqueList {
    
    private HashSet masterSet = new HashSet();
    private ArrayList growableUniques;
    /**
     * Replaced by a fresh array on each toObjectArray call.
     */
    private Object[] returnable;
    private ArrayList all = new ArrayList();
    
    public UniqueList() {
        growableUniques = new ArrayList();
    }
    
    public UniqueList(int size) {
        growableUniques = new ArrayList(size);
    }
    
    public void add(Object thing) {
        all.add(thing);
        if (!masterSet.contains(thing)) {
            masterSet.add(thing);
            growableUniques.add(thing);
        }
    }
    
    /**
     * Returns the internal list itself, so the caller sees later adds.
     */
    public List getList() {
        return growableUniques;
    }
    
    public Object get(int index) {
        return growableUniques.get(index);
    }
    
    public Object[] toObjectArray() {
        int size = growableUniques.size();
        returnable = new Object[size];
        for (int i=0; i<size; i++) {
            returnable[i] = growableUniques.get(i);
        }
        return returnable;
    }

    public Object[] getAllAsObjectArray() {
        int size = all.size();
        Object[] ret = new Object[size];
        for (int i=0; i<size; i++) {
            ret[i] = all.get(i);
        }
        return ret;
    }
    
    public int getSize() {
        return growableUniques.size();
    }

}
