/*
 * Finishes an animated BaseDialog dismissal when the panel's exit animation ends.
 */
package com.prirara.changesound.dialog;

import android.view.animation.Animation;

final class DismissAnimationListener implements
        Animation.AnimationListener {
    final BaseDialog dialog;

    DismissAnimationListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The window closes first, then hidden is reset so show works again, and only then does
        // onDismissed let subclasses report the choice.
        dialog.superDismiss();
        dialog.hidden = true;
        dialog.onDismissed();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

}
