/*
 * Contract for listing services and setting a component's enabled state, reporting failures as
 * ServiceException.
 */
package servicecontrol;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface ServiceController {

    List getServices();

    void setComponentEnabled(Context context, ComponentName componentName, int state) throws ServiceException;

}
