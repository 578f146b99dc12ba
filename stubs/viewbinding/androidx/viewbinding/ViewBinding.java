// Stand-in for androidx.viewbinding:viewbinding, which no registry here serves: the one member the
// app's checked-in binding classes (databinding/) use.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that binds a layout's views; getRoot is the layout's top view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
