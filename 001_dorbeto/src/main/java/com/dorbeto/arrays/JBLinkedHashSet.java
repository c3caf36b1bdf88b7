package com.dorbeto.arrays;

import java.util.LinkedHashSet;

/**
 * Insertion-ordered set carrying a maxSize limit, which defaults to 4 and can be replaced by the
 * constructor or the setter.
 */
public class JBLinkedHashSet extends LinkedHashSet{
    int maxSize = 4;
    
    public JBLinkedHashSet() {}
    
    public JBLinkedHashSet(int size) {
        maxSize = size;
    }
    
    public void setMaxSize(int size) {
        maxSize = size;
    }
    
    /**
     * Every element must be a String, or the cast throws ClassCastException. The array follows
     * insertion order.
     */
    public String[] getStrings() {
        Object[] elements = this.toArray();
        int len = elements.length;
        String[] ret = new String[len];
        for (int i=0; i<len; i++) {
            ret[i] = (String)elements[i];
        }
        return ret;
        
    }
    
    /**
     * A set ignores repeats, so adding an element that is already present leaves its position in
     * the order unchanged.
     */
    public void addElement(Object element) {
        add(element);
        Object[] all = toArray();
        int len = all.length;
        Object[] allCopy = new Object[len];
        System.arraycopy(all, 0, allCopy, 0, len);
        int currentElements = len;
        int lastIndex = currentElements-1;
        // A rebuild runs whenever the size is past maxSize, for example 5 entries with the default
        // of 4, and keeps the newest maxSize entries in their order.
        if (lastIndex>=maxSize) {
            clear();
            for (int i=currentElements-maxSize; i<currentElements; i++) {
                add(allCopy[i]);
            }
            add(element);
            
        } else {
            add(element);
        }
        
        
        
    }
}
