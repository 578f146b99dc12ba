/*
 * Keeps a process-wide learn-type index and maps it to an enum value and a label. Until
 * SetLearnTypeIndex is called the index is 0, meaning employee; every getter reads only the index,
 * never the learnType field.
 */
package com.alrolin.peoplehours.telme.patrol;

import android.content.Context;

import com.alrolin.peoplehours.telme.R;

class LearnType {
    public static LearnTypes learnType = LearnTypes.ltDefault;
    private static int learnTypeIndex = 0;

    public enum LearnTypes {
        ltDefault,
        ltEmployee,
        ltLocation,
        ltPatrolPoint,
        ltAssignToExistingTag
    }

    static void SetLearnTypeIndex (int learnTypeIndex) {
        LearnType.learnTypeIndex = learnTypeIndex;
    }

    /**
     * Index 0, 1 and 2 give ltEmployee, ltLocation and ltPatrolPoint; any other index gives
     * ltDefault, so ltAssignToExistingTag is never returned here.
     */
    public static LearnTypes GetEnumFromIndex (){
        switch (learnTypeIndex) {
            case 0:
                return LearnTypes.ltEmployee;
            case 1:
                return LearnTypes.ltLocation;
            case 2:
                return LearnTypes.ltPatrolPoint;
        }

        return LearnTypes.ltDefault;
    }

    public static boolean isType(LearnTypes type) {
        return LearnType.GetEnumFromIndex() == type;
    }

    public static String GetLearnTypeString() {
        switch (learnTypeIndex) {
            case 0:
                return "Employee";
            case 1:
                return "Premises";
            case 2:
                return "PatrolPoint";
        }

        // Any index outside 0 to 2 yields null, so callers must handle it.
        return null;
    }

    /**
     * Uses the same mapping but returns localized labels from string resources; e.g. index 1 gives
     * the location type name.
     */
    public static String GetLearnTypeString(Context context) {
        switch (learnTypeIndex) {
            case 0:
                return context.getResources().getString(R.string.patrol_employee_type_name);
            case 1:
                return context.getResources().getString(R.string.patrol_location_type_name);
            case 2:
                return context.getResources().getString(R.string.patrol_point_type_name);
        }

        return null;
    }
}
