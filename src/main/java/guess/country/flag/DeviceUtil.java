/*
 * Static helpers that ask the Android system for the default display's size in pixels and whether
 * a package is installed.
 */
package guess.country.flag;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public class DeviceUtil
{

    private static final String TAG = "DeviceUtil";

    public static Point getDeviceSize(Context c)
    {
        Display display = getDisplayDevice(c);
        return new Point(display.getWidth(), display.getHeight());
    }

    private static Display getDisplayDevice(Context c)
    {
        return ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    /**
     * Asks PackageManager for the package info. A NameNotFoundException means the package is
     * absent and returns false; a successful lookup returns true.
     */
    public static boolean isPackageExists(String targetPackage, Context c)
    {
        PackageManager pm = c.getPackageManager();
        try
        {
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
        return true;
    }

}
