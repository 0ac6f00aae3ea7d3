/*
 * Base for the app's pop-up dialogs: it builds a full-window frame holding a tinted background
 * view and a content panel supplied by createContentView, and animates both in and out. show and
 * dismiss are guarded by the hidden flag. dismiss only starts the exit animation;
 * DismissAnimationListener later closes the real Dialog, sets hidden again and calls onDismissed,
 * where subclasses report the user's choice. The constructor variant fixes panel position, size
 * and tint before the layout is built.
 */
package com.prirara.changesound.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prirara.changesound.R;

public class BaseDialog extends Dialog {
    protected Context context;
    /**
     * True while the dialog is not showing; show sets it false, and it returns to true only when
     * the exit animation ends.
     */
    boolean hidden = true;
    boolean cancelable = true;
    private LinearLayout contentLayout;
    private View backgroundView;
    private boolean dark;
    /**
     * Panel placement and size; they take effect only if set before buildLayout runs in the
     * constructor.
     */
    private int gravity = Gravity.BOTTOM;
    private int contentWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * 0 picks the fade animations for the panel; any other value picks the push_bottom pair.
     */
    private int animationStyle;
    /**
     * When non-zero, overrides the dark or light tint chosen in buildLayout.
     */
    private int backgroundRes;

    /**
     * Centered, wrap-content panel on the alpha_win background.
     */
    public BaseDialog(Context context) {
        super(context, android.R.style.Theme_Light_NoTitleBar);
        this.context = context;
        this.gravity = Gravity.CENTER;
        this.contentWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        dark = false;
        backgroundRes = R.color.alpha_win;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);

        buildLayout();
    }

    /**
     * Dark variant: full-width panel at the bottom; backgroundRes stays 0, so the alpha_black tint
     * applies. The marker value is ignored, and only the parameter type selects this constructor.
     */
    public BaseDialog(Context context, byte darkMarker) {
        super(context, android.R.style.Theme_Light_NoTitleBar);
        this.context = context;
        dark = true;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        buildLayout();
    }

    /**
     * Light bottom variant: full-width panel at the bottom, with alpha_win2 overriding the
     * alpha_win tint. The marker value is ignored.
     */
    public BaseDialog(Context context, char lightMarker) {
        super(context, android.R.style.Theme_Light_NoTitleBar);
        this.context = context;
        dark = false;
        backgroundRes = R.color.alpha_win2;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        buildLayout();
    }

    /**
     * Lets DismissAnimationListener close the underlying Dialog without re-entering the animated
     * dismiss override.
     */
    void superDismiss() {
        super.dismiss();
    }

    /**
     * Runs inside the constructor, so createContentView is called before any subclass constructor
     * body or field initializer; overrides must not depend on state set there.
     */
    private void buildLayout() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            // The context must be an Activity whenever the input method is active, because it is
            // cast here to find the focused view.
            View currentFocus = ((Activity) this.context).getCurrentFocus();
            if (currentFocus != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
        Window dialogWindow = getWindow();
        FrameLayout rootLayout = new FrameLayout(this.context);
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rootParams.gravity = Gravity.BOTTOM;
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setId(R.id.ContentBottom);
        this.backgroundView = new View(this.context);
        this.backgroundView.setLayoutParams(new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        if (dark) {
            this.backgroundView.setBackgroundResource(R.color.alpha_black);
        } else {
            this.backgroundView.setBackgroundResource(R.color.alpha_win);
        }
        // Example: the dark constructor leaves this at 0, so alpha_black stays.
        if (backgroundRes != 0) {
            this.backgroundView.setBackgroundResource(this.backgroundRes);
        }
        this.backgroundView.setVisibility(View.INVISIBLE);
        this.backgroundView.setOnClickListener(new OutsideClickListener(this));
        this.contentLayout = new LinearLayout(this.context);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(this.contentWidth, this.contentHeight);
        contentParams.gravity = this.gravity;
        this.contentLayout.setLayoutParams(contentParams);
        this.contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Setting even a null listener makes the panel clickable, so taps on it are consumed
        // instead of reaching the background's dismiss handler underneath.
        this.contentLayout.setOnClickListener(null);
        this.contentLayout.setVisibility(View.INVISIBLE);
        View view = createContentView();
        if (view != null) {
            this.contentLayout.addView(view);
        }
        rootLayout.addView(this.backgroundView);
        rootLayout.addView(this.contentLayout);
        dialogWindow.setContentView(rootLayout);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(context.getResources().getColor(R.color.alpha_black));

            // Found by the id set above; subclass constructors look it up again afterwards to set
            // the flag back to false.
            View rootView = findViewById(R.id.ContentBottom);
            if (rootView != null) {
                rootView.setFitsSystemWindows(true);
            }
        }
    }

    protected View createContentView() {
        return null;
    }

    protected void onDismissed() {

    }

    @Override
    public void dismiss() {
        if (!hidden) {
            Animation contentAnimation;
            if (this.animationStyle == 0) {
                contentAnimation = AnimationUtils.loadAnimation(
                        this.context, R.anim.dialog_fade_out);
            } else {
                contentAnimation = AnimationUtils.loadAnimation(
                        this.context, R.anim.push_bottom_out1);
            }
            // Only the panel's animation carries the listener that finishes the dismissal; hidden
            // stays false until it ends.
            contentAnimation.setAnimationListener(new DismissAnimationListener(
                    this));
            this.contentLayout.startAnimation(contentAnimation);
            Animation backgroundAnimation = AnimationUtils.loadAnimation(
                    this.context, R.anim.push_bottom_out2);
            this.backgroundView.startAnimation(backgroundAnimation);
            // The running animations keep both views drawn until they finish, after which the
            // views stay hidden.
            this.contentLayout.setVisibility(View.INVISIBLE);
            this.backgroundView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void show() {
        // super.show comes first so the window is attached before the enter animations start.
        if (hidden) {
            super.show();
            Animation backgroundAnimation = AnimationUtils.loadAnimation(
                    this.context, R.anim.push_bottom_in2);
            this.backgroundView.startAnimation(backgroundAnimation);
            if (this.animationStyle == 0) {
                Animation contentAnimation = AnimationUtils.loadAnimation(
                        this.context, R.anim.dialog_fade_in);
                this.contentLayout.startAnimation(contentAnimation);
            } else {
                Animation contentAnimation = AnimationUtils.loadAnimation(
                        this.context, R.anim.push_bottom_in1);
                this.contentLayout.startAnimation(contentAnimation);
            }
            this.contentLayout.setVisibility(View.VISIBLE);
            this.backgroundView.setVisibility(View.VISIBLE);
            hidden = false;
        }
    }
}
