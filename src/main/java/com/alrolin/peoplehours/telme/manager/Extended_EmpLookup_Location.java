package com.alrolin.peoplehours.telme.manager;

/**
 * Tables of the Location page for the looked-up employee, filled by
 * EmployeeLookup_More.RetrieveData_Location and drawn by LoadLocation. The arrays start empty
 * because LoadLocation reads their length without a null check.
 */
public class Extended_EmpLookup_Location
{
	/**
	 * Columns: 0 premises, 1 start, 2 finish, 3 hours, 4 shifts.
	 */
	public static String[][] PreviousWork = new String[0][5];
	/**
	 * Columns: 0 SIN, 1 name, 2 premises ref, 3 start, 4 finish.
	 */
	public static String[][] EmployeeBans = new String[0][5];
	/**
	 * Columns: 0 SIN, 1 name.
	 */
	public static String[][] EmployeeTraining = new String[0][2];
	public static String[][] UsualWorkLocation = new String[0][2];
	public static String TotalHours;
	public static String TotalShifts;
}
