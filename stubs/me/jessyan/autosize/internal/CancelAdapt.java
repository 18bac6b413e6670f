// Stand-in for AndroidAutoSize (me.jessyan.autosize.internal.CancelAdapt; the library is not served
// by the registry): an Activity that implements it keeps the system density (no adaptation).
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
