/*
 * Two list helpers: one unboxes a Long list into a long array, and the other compares two lists by
 * size and membership, ignoring order.
 */
package common.util;

import java.util.List;

public class ListUtils {

	public long[] toLongArray(List<Long> list){
		long[] array = new long[list.size()];
		int index=0;
		for (Long long1 : list) {
			array[index] = long1;
			index++;
		}
		return array;
	}

    public boolean sameElements(List list1, List list2) {
        if (list1.size() != list2.size()) {
            return false;
        }
        // Only checks that each element of list1 occurs in list2, so with equal sizes [a, a, b]
        // and [a, b, b] compare as equal.
        for (Object obj : list1) {
        	if(!list2.contains(obj)){
        		return false;
        	}
        }
        return true;
    }
}
