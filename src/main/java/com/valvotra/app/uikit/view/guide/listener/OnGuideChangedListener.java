package com.valvotra.app.uikit.view.guide.listener;

import com.valvotra.app.uikit.view.guide.core.Controller;

/** Told when a newbie guide comes on the screen and when it has been taken off it. */
public interface OnGuideChangedListener {

    /** The guide's first page is on the screen. */
    void onShowed(Controller controller);

    /** The guide is off the screen (its last page was dismissed, or it was removed). */
    void onRemoved(Controller controller);
}
