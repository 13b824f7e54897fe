/*
 * Finds an Android resource id by reflecting on the app's generated R class, given a resource type
 * and a name, and returns 0 when the class, field or lookup fails.
 */
package com.renvenix.golo.diagnosesdk.inspection.utils;

import android.content.Context;

public class MResource {

    public static int getIdByName(Context context, String className, String
            name) {
        String packageName = context.getPackageName();
        Class r = null;
        int id = 0;
        try {
            r = Class.forName(packageName + ".R");

            Class[] classes = r.getClasses();
            Class desireClass = null;

            for (int i = 0; i <  classes.length; ++i) {
                // Nested class names look like "com.app.R$layout", and only the part after '$' is
                // compared, so className must be a bare type such as "layout" or "string".
                if (classes[i].getName().split("\\$")[1].equals(className))
                {
                    desireClass = classes[i];

                    break;
                }
            }

            if (desireClass != null)
                id = desireClass.getField(name).getInt
                        (desireClass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return id;
    }
}
