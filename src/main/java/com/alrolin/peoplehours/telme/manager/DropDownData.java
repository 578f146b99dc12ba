/*
 * Holds the data for one drop-down list: a key-to-value map and the array of keys built from it,
 * plus the selected item and its position.
 */
package com.alrolin.peoplehours.telme.manager;

import java.util.HashMap;
import java.util.Map;

public class DropDownData
{
	public String DDName;
	public String DDSelection;
	public String DDArray[];
	public String SelectedIteminDDArray;
	public Map<String, String> values;
	public int SelectionPosition;
	
	public DropDownData()
	{
		DDName = "";
		DDSelection = "";
		values = new HashMap<String, String>();
	}
	
	/**
	 * Keys are copied in HashMap iteration order, which is not guaranteed, so positions can differ
	 * from insertion order. If no key equals SelectedIteminDDArray, SelectionPosition keeps its
	 * previous value.
	 */
	public void CreateDDList()
	{
		DDArray = new String[values.size()];
		int loop = 0;
		for (Map.Entry<String, String> entry : values.entrySet()) 
		{
			DDArray[loop] = entry.getKey().toString();
			if (DDArray[loop].equals(SelectedIteminDDArray))
				SelectionPosition= loop;
			loop += 1;
		}	
	}
	
	/**
	 * DDArray exists only after CreateDDList has run. Matching ignores case, and the method
	 * returns -1 when no entry matches.
	 */
	public int FindItemIndex(String pItem)
	{
		for (int i=0 ; i<DDArray.length ; i++)
			if (DDArray[i].equalsIgnoreCase(pItem))
				return i;
		
		return -1;
	}
	
}
