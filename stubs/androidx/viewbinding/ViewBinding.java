// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which no registry here
// serves; the colour picker library's bundled bindings implement it.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
