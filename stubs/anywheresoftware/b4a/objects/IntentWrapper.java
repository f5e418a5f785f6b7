// Stand-in for the B4A runtime's IntentWrapper: wraps the android.content.Intent that started a module.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Only holds the intent; B4A's Intent also reads action, data and extras.
 */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
}
