// Stand-in for AndroidAutoSize: marks an activity that keeps the system's own density (AutoSize is not
// used here, so nothing rescales any screen).
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
