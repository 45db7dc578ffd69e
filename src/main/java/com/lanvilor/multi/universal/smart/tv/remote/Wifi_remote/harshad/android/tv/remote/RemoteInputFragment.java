/*
 * Builds the remote-control screen and turns touches on its views into output for the TV. DPAD,
 * trackpad, gamepad and the back/home/play-pause/center buttons send key down/up pairs through
 * keyListener. Number, mute, channel, volume, power and AV buttons send local broadcasts instead.
 * An IME overlay is inflated into the activity's content_parent on demand; imeInterceptor forwards
 * its input-connection calls to keyListener, and on hide the text and selection go to the host's
 * ImeSessionListener. The host context must implement KeyboardHost, ImeSessionListener and
 * ImeInfoProvider, and until setRemoteKeyListener is called key events are dropped and IME calls
 * report failure.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputContentInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanvilor.multi.universal.smart.tv.remote.MD_Select_tv_Brands;
import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.ir.SharedPrefs;

/**
 * Remote input fragment.
 *
 * <p>Holds the input views of the remote: DPAD and voice search button.
 */

public class RemoteInputFragment extends Fragment implements View.OnClickListener {

    /**
     * Log tag for the warnings about the unsupported code-point delete and the denied microphone
     * permission.
     */
    private static final String TAG = "AtvRemote.RmtInptFrgmnt";

    /**
     * Bundle key under which onSaveInstanceState stores playPauseKeycode; onCreate reads it back
     * so the play/pause alternation survives recreation.
     */
    private static final String NEXT_PLAY_PAUSE_KEYCODE = "next_play_pause_keycode";
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only on this
     * code.
     */
    private static final int REQUEST_PERMISSION_RECORD_AUDIO = 1;

    /**
     * Set in onAttach by a plain cast of the context, so a host without KeyboardHost fails there
     * with ClassCastException; used only by the keyboard button.
     */
    private KeyboardHost host;



    /**
     * Callback for IME session status.
     */
    public interface ImeSessionListener {

        /**
         * Call to store extracted text somewhere.
         */
        void storeExtractedText(ExtractedText text);

        /**
         * Called from onRequestPermissionsResult when the record-audio request comes back without
         * a grant, including an empty result.
         */
        void onMicPermissionDenied();
    }

    /**
     * Every key and IME edit bound for the TV goes through this listener and is read at event
     * time; while it is null, key sends are skipped and the interceptor returns false, null or 0.
     */
    public RemoteKeyListener keyListener = null;

    /**
     * Both are set from the context in onAttach and cleared in onDetach; imeInfo is dereferenced
     * without a null check when the overlay is shown.
     */
    private ImeSessionListener imeListener;
    private ImeInfoProvider imeInfo = null;
    /**
     * The mic_btn view; receives the sound level and the orb animation start and stop calls.
     */
    private SpeechOrbView speechOrb;

    private TrackpadView trackpad;
    public DpadView dpad;
    private ViewGroup navContainer;
    private ViewGroup gamepadLayout;
    private GamepadView gamepad;
    /**
     * Number of DPAD-style actions since the last reset; recordDpadAction logs an analytics event
     * only when it is a multiple of 10. Reset in onCreateView and on every applyModeVisibility
     * call.
     */
    private int dpadPressCount;
    /**
     * Keycode the next play/pause press sends; starts as MEDIA_PLAY and alternates with
     * MEDIA_PAUSE on each release.
     */
    private int playPauseKeycode = KeyEvent.KEYCODE_MEDIA_PLAY;
    /**
     * Visibility last requested through setImeVisible; toggleImeInput and dismissImeIfShown decide
     * from it rather than from the view.
     */
    private boolean imeShown = false;

    private View imeContainer;
    public TextView hintView;
    /**
     * Text length seen at the previous afterTextChanged; the hint animates only when the length
     * crosses between zero and non-zero.
     */
    public int lastTextLength;
    /**
     * Null while the overlay is hidden; ensureImeView creates it and setImeVisible(false) clears
     * it, so each show inflates a fresh overlay.
     */
    public ImeInterceptView imeView;

    /**
     * Mode and panel switch buttons; their clicks go to this fragment's onClick.
     */
    ImageView numpadButton,
             trackpadButton,
             keyboardButton,
             dpadButton,
             manageConnectionButton,
             touchPadButton;

    /**
     * The arrow images are not wired to input here; dpadListener only mirrors the DPAD's pressed
     * state onto them and onto okButton.
     */
    ImageView volUpButton,
            volDownButton,
            arrowUpButton,
            arrowDownButton,
            arrowLeftButton,
            arrowRightButton,
            powerButton,
            muteButton,channelUpButton,channelDownButton;

    /**
     * numbersLayout takes the place of buttonsLayout and dialLayout when the numpad button is
     * pressed.
     */
    LinearLayout numbersLayout;
    TextView avButton,oneButton,twoButton,threeButton,fourButton,fiveButton,
    sixButton,sevenButton,eightButton,nineButton,zeroButton,okButton;

    RelativeLayout buttonsLayout,dpadLayout;
    ConstraintLayout dialLayout;






    /**
     * Attached to every id in touchButtonIds, but only mic_btn does anything; a click on it
     * toggles voice and logs the voice event.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.mic_btn:
                    toggleVoice();
                    CoreRemoteActivity.logEvent(getActivity(), R.string.category_button,
                            R.string.action_voice);
                    break;
                default:
            }
        }
    };



    /**
     * Maps the touched view to a keycode and sends DOWN on ACTION_DOWN and UP on ACTION_UP or
     * ACTION_CANCEL, so a TV-side key is released whichever way the press ends.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int keyCode;
            switch (view.getId()) {
                case R.id.back_btn:
                case R.id.gp_back_btn:
                    keyCode = KeyEvent.KEYCODE_BACK;
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        CoreRemoteActivity.logEvent(getActivity(),
                                R.string.category_button, R.string.action_back);
                    }
                    break;
                case R.id.home_btn:
                case R.id.gp_home_btn:
                    keyCode = KeyEvent.KEYCODE_HOME;
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        CoreRemoteActivity.logEvent(getActivity(),
                                R.string.category_button, R.string.action_home);
                    }
                    break;
                case R.id.gp_button_center:
                    keyCode = KeyEvent.KEYCODE_DPAD_CENTER;
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        recordDpadAction();
                    }
                    break;
                case R.id.play_pause_btn:
                    // togglePlayPauseKeycode is called for every action but flips only on release,
                    // so the DOWN and UP of one press carry the same keycode.
                    keyCode = togglePlayPauseKeycode(event.getAction());
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        CoreRemoteActivity.logEvent(getActivity(),
                                R.string.category_button, R.string.action_play_pause);
                    }
                    break;
                default:
                    // Ids not listed, such as mic_btn, send no key and leave the event to the view
                    // so clickListener can fire.
                    return false;
            }
            // Haptic feedback is given only on press, whether or not a key listener is set.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (keyListener != null) {
                    keyListener.sendKey(keyCode, MotionEvent.ACTION_DOWN);
                }
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // A cancelled press is released too, so the key does not stay down on the TV.
                if (keyListener != null) {
                    keyListener.sendKey(keyCode, MotionEvent.ACTION_UP);
                }
            }
            // Returning false even for handled events lets the view keep its normal touch
            // handling, including pressed state and click delivery.
            return false;
        }
    };


    /**
     * Forwards DPAD presses and releases and mirrors the pressed state onto the matching arrow
     * image or okButton.
     */
    private final DpadView.DpadListener dpadListener = new DpadView.DpadListener() {
        @Override
        public void onDpadReleased(int keyCode) {
            // The pressed-state mirroring sits inside the null check, so with no key listener the
            // images do not change; recordDpadAction still runs on every release.
            if (keyListener != null) {
                keyListener.sendKey(keyCode, MotionEvent.ACTION_UP);
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    arrowUpButton.setPressed(false);
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    arrowDownButton.setPressed(false);
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    arrowLeftButton.setPressed(false);
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    arrowRightButton.setPressed(false);
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    okButton.setPressed(false);
                }
            }
            recordDpadAction();
        }
        @Override
        public void onDpadPressed(int keyCode) {
            if (keyListener != null) {
                keyListener.sendKey(keyCode, MotionEvent.ACTION_DOWN);
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    arrowUpButton.setPressed(true);
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    arrowDownButton.setPressed(true);
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    arrowLeftButton.setPressed(true);
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    arrowRightButton.setPressed(true);
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    okButton.setPressed(true);
                }
            }
            // Haptic feedback runs on every press, even when no key is sent.
            dpad.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }

    };


    /**
     * Passes the gamepad's action straight through as the key action; only releases count toward
     * recordDpadAction.
     */
    private final GamepadView.GamepadListener gamepadListener
            = new GamepadView.GamepadListener() {
        @Override
        public void onGamepadKey(int action, int keyCode) {
            if (keyListener != null) {
                keyListener.sendKey(keyCode, action);
            }
            if (action == MotionEvent.ACTION_UP) {
                recordDpadAction();
            }
        }
    };


    /**
     * Creates the overlay on first use and returns the existing one otherwise; getActivity() is
     * dereferenced, so the fragment must be attached, which showImeInput checks before calling.
     */
    private ImeInterceptView ensureImeView() {
        if (imeView == null) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            ViewGroup parent = (ViewGroup) getActivity().getWindow().getDecorView()
                    .findViewById(R.id.content_parent);

            // Inflated without attaching so the click listener, interceptor and hint can be set up
            // first; the container is added to the parent only at the end.
            this.imeContainer = inflater.inflate(R.layout.ime_intercept, parent, false);
            // A tap on the container outside the text field hides the overlay.
            this.imeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideImeInput();
                }
            });
            imeView = imeContainer.findViewById(R.id.ime_intercept);
            imeView.setInterceptor(imeInterceptor);

            Resources resources = getResources();

            final int hintBigSize = resources.getDimensionPixelSize(R.dimen.ime_editor_hint_text_size);
            final int hintSmallSize = resources.getDimensionPixelSize(R.dimen.ime_editor_text_size);
            final int hintVerticalMargin = resources.getDimensionPixelSize(
                    R.dimen.ime_editor_text_vertical_margin);
            final int duration = resources.getInteger(R.integer.touchpad_interval_normal_ms);
            // The hint's empty-text pose is shifted down by one small line plus margin and shrunk
            // to small/big; with a 24 px hint size, 16 px text size and 8 px margin that is 24 px
            // down at scale 0.667.
            final int hintTranslationY = hintSmallSize + hintVerticalMargin;
            final float hintScale = (float) hintSmallSize / hintBigSize;
            final int lightColor = resources.getColor(R.color.ime_editor_hint_text_color_unfocused);
            final int darkColor = resources.getColor(R.color.ime_editor_hint_text_color);
            final Interpolator interpolator = createInterpolator();

            hintView = imeContainer.findViewById(R.id.hint);
            // Pivot at the top-left corner so scaling shrinks the hint toward its left edge rather
            // than its centre.
            hintView.setPivotX(0);
            hintView.setPivotY(0);
            hintView.setAlpha(0.5f);
            hintView.setScaleX(hintScale);
            hintView.setScaleY(hintScale);
            hintView.setTranslationY(hintTranslationY);
            // The new overlay starts in the empty-text pose; when setImeVisible then loads
            // non-empty host text, the first afterTextChanged sees a crossing from 0 and animates
            // the hint to full size.
            lastTextLength = 0;
            imeView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only a change between empty and non-empty restarts the animation; typing
                    // that keeps the length above zero leaves the hint alone.
                    if (s.length() == 0 && lastTextLength != 0) {
                        hintView.clearAnimation();
                        ViewPropertyAnimator animator = hintView.animate()
                                .translationY(hintTranslationY).scaleX(hintScale).scaleY(hintScale)
                                .alpha(0.5f)
                                .setDuration(duration);
                        if (interpolator != null) {
                            animator.setInterpolator(interpolator);
                        }
                        // The colour fade rides on the same animator through its update listener,
                        // so it shares its duration and interpolator.
                        animateHintColor(animator, hintView, lightColor);
                    } else if (s.length() != 0 && lastTextLength == 0) {
                        hintView.clearAnimation();
                        ViewPropertyAnimator animator = hintView.animate()
                                .translationY(0).scaleX(1).scaleY(1).alpha(1).setDuration(duration);
                        if (interpolator != null) {
                            animator.setInterpolator(interpolator);
                        }
                        animateHintColor(animator, hintView, darkColor);
                    }
                    // Stored after both branches so the next change compares against this length.
                    lastTextLength = s.length();
                }
            });

            // Added last, once the interceptor and text watcher are in place.
            parent.addView(imeContainer);
        }
        return imeView;
    }


    /*
     * Forwards the intercepted IME calls to the key listener.
     */
    private final ImeInterceptView.Interceptor imeInterceptor =
            new ImeInterceptView.Interceptor() {
                // Each forwarding method returns false when there is no key listener, telling the
                // IME the call was not carried out, and true once it has been passed on.
                @Override
                public boolean beginBatchEdit() {
                    if (keyListener == null) {
                        return false;
                    }
                    keyListener.beginBatchEdit();
                    return true;
                }

                @Override
                public boolean endBatchEdit() {
                    if (keyListener == null) {
                        return false;
                    }
                    keyListener.endBatchEdit();
                    return true;
                }

                // Unsupported calls return false without touching the key listener.
                @Override
                public boolean clearMetaKeyStates(int states) {
                    // not implemented
                    return false;
                }

                @Override
                public void closeConnection() {
                }

                @Override
                public boolean commitCompletion(CompletionInfo text) {
                    if (keyListener == null) {
                        return false;
                    }
                    keyListener.commitCompletion(text);
                    return true;
                }

                @Override
                public boolean commitCorrection(CorrectionInfo correctionInfo) {
                    // not implemented
                    return false;
                }

                @Override
                public boolean commitContent(InputContentInfo inputContentInfo, int flags,
                        Bundle opts) {
                    // not implemented
                    return false;
                }

                @Override
                public boolean commitText(CharSequence text, int newCursorPosition) {
                    if (keyListener == null) {
                        return false;
                    }
                    keyListener.commitText(text, newCursorPosition);
                    return true;
                }

                @Override
                public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                    if (keyListener == null) {
                        return false;
                    }
                    keyListener.deleteSurroundingText(beforeLength, afterLength);
                    return true;
                }

                @Override
                public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
                    // Logs the lengths and returns false; the remote side gets nothing for this
                    // call.
                    Log.w(TAG, "not implemented: deleteSurroundingTextInCodePoints  "
                            + beforeLength + " " + afterLength);
                    return false;
                }

                @Override
                public boolean finishComposingText() {
                    if (keyListener == null) {
                        return false;
                    }
                    keyListener.finishComposingText();
                    return true;
                }

                // With no key listener no caps mode is reported, so the IME applies no automatic
                // capitalization.
                @Override
                public int getCursorCapsMode(int reqModes) {
                    if (keyListener != null) {
                        return keyListener.getCursorCapsMode(reqModes);
                    }
                    return 0;
                }

                // Null tells the IME no extracted text is available.
                @Override
                public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
                    if (keyListener != null) {
                        return keyListener.getExtractedText(request, flags);
                    }
                    return null;
                }

                @Override
                public Handler getHandler() {
                    // not implemented
                    return null;
                }

                @Override
                public CharSequence getSelectedText(int flags) {
                    if (keyListener != null) {
                        return keyListener.getSelectedText(flags);
                    }
                    return null;
                }

                @Override
                public CharSequence getTextAfterCursor(int n, int flags) {
                    if (keyListener != null) {
                        return keyListener.getTextAfterCursor(n, flags);
                    }
                    return null;
                }

                @Override
                public CharSequence getTextBeforeCursor(int n, int flags) {
                    if (keyListener != null) {
                        return keyListener.getTextBeforeCursor(n, flags);
                    }
                    return null;
                }

                // For cut and paste, the whole local text is pushed to the TV as a composing
                // region and then committed; the other context-menu actions return false.
                @Override
                public boolean performContextMenuAction(int id) {
                    if (imeView == null) {
                        return false;
                    }

                    if (id == android.R.id.cut || id == android.R.id.paste) {
                        // select all
                        setComposingRegion(0, 99999);
                        // move all to the current end & flush
                        setComposingText(imeView.getText(), 99999);
                        // These calls go through the interceptor's own methods, whose results are
                        // ignored; with no key listener nothing reaches the TV, but the local
                        // cursor still moves and true is returned.
                        finishComposingText();
                        // move the cursor as the user expects
                        final ImeInterceptView selection = imeView;
                        selection.setSelection(selection.getText().length());
                        return true;
                    }
                    // else not implemented
                    return false;
                }

                @Override
                public boolean performEditorAction(int editorAction) {
                    if (keyListener == null) {
                        return false;
                    }
                    keyListener.performEditorAction(editorAction);
                    return true;
                }

                @Override
                public boolean performPrivateCommand(String action, Bundle data) {
                    // not implemented
                    return false;
                }

                @Override
                public boolean reportFullscreenMode(boolean enabled) {
                    // not implemented
                    return false;
                }

                @Override
                public boolean requestCursorUpdates(int cursorUpdateMode) {
                    if (keyListener == null) {
                        return false;
                    }
                    keyListener.requestCursorUpdates(cursorUpdateMode);
                    return true;
                }

                // BACK is never forwarded and returns false so the local view handles it; other
                // keys pass their keycode and action through unchanged.
                @Override
                public boolean sendKeyEvent(KeyEvent event) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    if (keyListener != null) {
                        keyListener.sendKey(event.getKeyCode(), event.getAction());
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean setComposingRegion(int start, int end) {
                    if (keyListener == null) {
                        return false;
                    }
                    keyListener.setComposingRegion(start, end);
                    return true;
                }

                @Override
                public boolean setComposingText(CharSequence text, int newCursorPosition) {
                    if (keyListener == null) {
                        return false;
                    }
                    keyListener.setComposingText(text, newCursorPosition);
                    return true;
                }

                @Override
                public boolean setSelection(int start, int end) {
                    if (keyListener == null) {
                        return false;
                    }
                    keyListener.setSelection(start, end);
                    return true;
                }
            };

    /**
     * Returns null below Lollipop; callers skip setInterpolator in that case and keep the
     * animator's default.
     */
    @TargetApi(21)
    private Interpolator createInterpolator() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return AnimationUtils.loadInterpolator(getActivity(),
                    android.R.interpolator.fast_out_slow_in);
        }
        return null;
    }

    /**
     * Fades the text colour from the view's current colour to newColor in step with the animator,
     * interpolating red, green and blue separately; the colour written is always fully opaque. For
     * example, from 0x808080 to 0x000000 at fraction 0.25 the red channel is 128 × 0.75 = 96,
     * giving 0xff606060. Below KitKat the colour is set at once and the animator is left
     * untouched. setUpdateListener replaces any listener set on the animator earlier.
     */
    @TargetApi(19)
    public void animateHintColor(ViewPropertyAnimator animator, final TextView view,
            int newColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final int end = newColor;
            final int start = view.getCurrentTextColor();

            final int endR = (end & 0x00ff0000) >> 16;
            final int startR = (start & 0x00ff0000) >> 16;
            final int endG = (end & 0x0000ff00) >> 8;
            final int startG = (start & 0x0000ff00) >> 8;
            final int endB = end & 0x000000ff;
            final int startB = start & 0x000000ff;

            animator.setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    final float fraction = valueAnimator.getAnimatedFraction();
                    // Masking each channel to one byte keeps the shifts below from spilling into
                    // the neighbouring channel.
                    final int r = (int) (startR * (1 - fraction) + endR * fraction) & 0x000000ff;
                    final int g = (int) (startG * (1 - fraction) + endG * fraction) & 0x000000ff;
                    final int b = (int) (startB * (1 - fraction) + endB * fraction) & 0x000000ff;
                    hintView.setTextColor(0xff000000 + (r << 16) + (g << 8) + b);
                }
            });
        } else {
            view.setTextColor(newColor);
        }
    }

    /**
     * Sets the interface delegate for remote keys
     * @param keyListener Interface delegate
     */
    public void setRemoteKeyListener(RemoteKeyListener keyListener) {
        // Listeners read the field at event time, so a new delegate applies to the next event
        // without rewiring any view.
        this.keyListener = keyListener;
    }

    /**
     * The KeyboardHost cast happens first and throws its own ClassCastException; the two
     * instanceof checks then throw with a message naming the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (KeyboardHost) context;

        if (!(context instanceof ImeSessionListener)) {
            throw new ClassCastException(context.toString()
                    + " must implement onStoreExtractedText().");
        }
        if (!(context instanceof ImeInfoProvider)) {
            throw new ClassCastException(context.toString()
                    + " must implement ImeInfoInterface.");
        }
        imeListener = (ImeSessionListener) context;
        imeInfo = (ImeInfoProvider) context;
    }

    /**
     * Does nothing while the overlay is hidden, since imeView is null then.
     */
    public void showCompletions(CompletionInfo[] completions) {
        if (imeView != null) {
            imeView.setCompletions(completions);
        }
    }

    /**
     * On first creation there is no saved state and the field keeps its MEDIA_PLAY default.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            playPauseKeycode = savedInstanceState.getInt(
                    NEXT_PLAY_PAUSE_KEYCODE, KeyEvent.KEYCODE_MEDIA_PLAY);
        }
    }

    /**
     * Inflates the layout, looks up every view and wires the listeners; each lookup is used right
     * away, so every id used here must exist in remote_input_fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.remote_input_fragment, container, false);
        // Each new view hierarchy starts a new DPAD count, so the first action after creation is
        // logged.
        dpadPressCount = 0;
        dpad = v.findViewById(R.id.dpad);
        dpad.setListener(dpadListener);
        trackpad = v.findViewById(R.id.trackpad);
        trackpad.setListener(trackpadListener);

        // Initialize navigation buttons merged with DPAD.
        navContainer = v.findViewById(R.id.nav_container);

        // Find gamepad buttons
        gamepadLayout = v.findViewById(R.id.gamepad_layout);
        gamepad = v.findViewById(R.id.gamepad);
        gamepad.setListener(gamepadListener);
        // The joystick view is taken from the same layout and handed to the gamepad view.
        gamepad.setJoystick(v.findViewById(R.id.gp_joystick));





        // Buttons

        numpadButton = v.findViewById(R.id.numpad_buttton);
        volUpButton = v.findViewById(R.id.volup);
        arrowUpButton = v.findViewById(R.id.arrow_up);
        arrowDownButton = v.findViewById(R.id.arrow_down);
        arrowLeftButton = v.findViewById(R.id.arrow_left);
        okButton = v.findViewById(R.id.tv_ok);
        arrowRightButton = v.findViewById(R.id.arrow_right);
        volDownButton = v.findViewById(R.id.voldown);
        powerButton = v.findViewById(R.id.power);
        avButton = v.findViewById(R.id.btn_av);
        oneButton = v.findViewById(R.id.btn_one);
        twoButton = v.findViewById(R.id.btn_two);
        threeButton = v.findViewById(R.id.btn_three);
        fourButton = v.findViewById(R.id.btn_four);
        fiveButton = v.findViewById(R.id.btn_five);
        sixButton = v.findViewById(R.id.btn_six);
        sevenButton = v.findViewById(R.id.btn_seven);
        eightButton = v.findViewById(R.id.btn_eight);
        nineButton = v.findViewById(R.id.btn_nine);
        zeroButton = v.findViewById(R.id.btn_zero);
        muteButton = v.findViewById(R.id.mute);
        channelUpButton = v.findViewById(R.id.chanel_up);
        channelDownButton = v.findViewById(R.id.chanel_down);
        buttonsLayout = v.findViewById(R.id.buttons_layout_up_down);
        dialLayout = v.findViewById(R.id.ly_dial);
        numbersLayout = v.findViewById(R.id.numbers_layout);
        trackpadButton = v.findViewById(R.id.trackpad_btn);
        keyboardButton = v.findViewById(R.id.keyboard_btn);
        dpadButton = v.findViewById(R.id.D_Pad);
        manageConnectionButton  = v.findViewById(R.id.manage_connection);
        touchPadButton = v.findViewById(R.id.touch_pad);
        dpadLayout = v.findViewById(R.id.dpadlo);


        // Register click listeners
        numpadButton.setOnClickListener(this);
        // Mode buttons are handled by this fragment's onClick.
        trackpadButton.setOnClickListener(this);
        keyboardButton.setOnClickListener(this);
        dpadButton.setOnClickListener(this);
        manageConnectionButton.setOnClickListener(this);
        touchPadButton.setOnClickListener(this);


        //Enable Vol Up & Down Buttons
        volUpButton.setClickable(true);
        // Clickable and focusable so the buttons show pressed and focus states; their touch
        // listeners below consume every event.
        volDownButton.setClickable(true);
        volUpButton.setFocusable(true);
        volDownButton.setFocusable(true);

        // Power button touch listener
        powerButton.setOnTouchListener((view, motionEvent) -> {
            // The lambda returns true whatever onPowerTouch returns, so the power button consumes
            // every touch and never gets a click.
            onPowerTouch(view,motionEvent);
            return true;
        });


        // Number buttons click listeners
        avButton.setOnClickListener(this);
        // Digits, AV, mute and channel buttons all go through onClick, which sends broadcasts
        // rather than key events.
        oneButton.setOnClickListener(this);
        twoButton.setOnClickListener(this);
        threeButton.setOnClickListener(this);
        fourButton.setOnClickListener(this);
        fiveButton.setOnClickListener(this);
        sixButton.setOnClickListener(this);
        sevenButton.setOnClickListener(this);
        eightButton.setOnClickListener(this);
        nineButton.setOnClickListener(this);
        zeroButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        channelUpButton.setOnClickListener(this);
        channelDownButton.setOnClickListener(this);

        // Both volume buttons send the same broadcast action on press; the boolean extra is false
        // here and true on the down button. Release only resets the pressed state, and true is
        // returned so the button consumes the whole gesture.
        volUpButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Set the state of the button to "Pressed"
                        volUpButton.setPressed(true);
                        Intent s = new Intent(getResources().getString(R.string.volume_down_broadcast_intent));
                        s.putExtra(getResources().getString(R.string.is_volume_down),false);
                        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(s);

                        break;

                    case MotionEvent.ACTION_UP:
                        // Set the state of the button to "Normal"
                        volUpButton.setPressed(false);
                        new Handler().postDelayed(new Runnable() {
                           public void run() {
                           }
                          }, 150);
                        break;
                    // A cancelled touch clears the pressed state and falls through to the default
                    // break.
                    case MotionEvent.ACTION_CANCEL:
                        // Set the state of the button to "Normal"
                        volUpButton.setPressed(false);
                    default:
                        break;
                }
                return true;
            }
        });

        // Same as the up button but with the flag set to true; this listener has no cancel case.
        volDownButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Set the state of the button to "Pressed"
                       volDownButton.setPressed(true);
                        Intent s = new Intent(getResources().getString(R.string.volume_down_broadcast_intent));
                        s.putExtra(getResources().getString(R.string.is_volume_down),true);
                        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(s);

                        break;

                    case MotionEvent.ACTION_UP:
                        // Set the state of the button to "Normal"
                        volDownButton.setPressed(false);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                            }
                        }, 150);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });




        // Each of these views gets both clickListener and touchListener; mic_btn is listed so its
        // click reaches clickListener while touchListener leaves it alone.
        int[] touchButtonIds = new int[] {
                R.id.back_btn,
                R.id.home_btn,
                R.id.mic_btn,
                R.id.gp_back_btn,
                R.id.gp_home_btn,
                R.id.play_pause_btn,
                R.id.gp_button_center,
        };
        for (int id : touchButtonIds) {
            attachButtonListeners(v.findViewById(id));
        }
        // The mic button view doubles as the speech orb.
        speechOrb = v.findViewById(R.id.mic_btn);
        // isVoiceAvailable asks keyListener whether voice is active, so the animation starts here
        // only if a listener was set before the view was created and reports voice active.
        if (isVoiceAvailable()) {
            startVoiceAnimation();
        }

        // Applies the stored input mode to the fresh views; onResume applies it again.
        applyModeVisibility(InputModeSettings.getInputMode(getActivity()));

        return v;
    }

    /**
     * Press sends the power broadcast with the stop flag false; release sends it again with the
     * flag true after 150 ms. The delayed send uses the application context and strings read at
     * release time.
     */
    private boolean onPowerTouch(View view, MotionEvent event) {
        // Both branches return true and any other action is ignored, so a cancelled touch sends no
        // second broadcast.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Intent s = new Intent(getResources().getString(R.string.power_off_intent_broadcast_intent));
                s.putExtra(getResources().getString(R.string.stop_power_off_intent),false);
                LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(s);

                break;

            case MotionEvent.ACTION_UP:
                // Context and strings are read now so the delayed runnable needs nothing from the
                // fragment, which may have lost its activity by the time it runs.
                final Context powerContext = getActivity().getApplicationContext();
                final String powerAction = getResources().getString(R.string.power_off_intent_broadcast_intent);
                final String stopPowerKey = getResources().getString(R.string.stop_power_off_intent);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent s = new Intent(powerAction);
                        s.putExtra(stopPowerKey,true);

                      LocalBroadcastManager.getInstance(powerContext).sendBroadcast(s);

                    }
                }, 150);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Cleans up as the fragment detaches.
     */
    @Override
    public void onDetach() {
        // Hiding first lets the current text and selection reach imeListener before the listener
        // is cleared.
        hideImeInput();
        this.imeListener = null;
        this.imeInfo = null;
        super.onDetach();
    }

    /**
     * Resets the trackpad as the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Clears any trackpad touch state when the fragment leaves the foreground.
        trackpad.reset();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // Only the record-audio request is handled; other request codes are ignored.
        switch (requestCode) {
            case REQUEST_PERMISSION_RECORD_AUDIO:
                // An empty result, as when the request is interrupted, counts as a denial; on a
                // grant startVoice checks the permission again and then starts voice.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    startVoice();
                } else {
                    Log.w(TAG, "Microphone permission denied.");
                    if (imeListener != null) {
                        imeListener.onMicPermissionDenied();
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the stored mode on every resume, so a mode changed while the fragment was
        // paused takes effect; this also resets the DPAD count.
        applyModeVisibility(InputModeSettings.getInputMode(getActivity()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the keycode the next play/pause press will send.
        outState.putInt(NEXT_PLAY_PAUSE_KEYCODE, playPauseKeycode);
    }

    /**
     * Besides checking RECORD_AUDIO, each call writes true under the permission dialog preference,
     * before the check is made.
     */
    private boolean hasMicPermission() {


        //save mic permission pref
        SharedPrefs.getInstance().putBoolean2(getResources().getString(R.string.permission_dialoug_pref), Boolean.TRUE, getActivity().getApplicationContext());

        String permission = Manifest.permission.RECORD_AUDIO;
        return ContextCompat.checkSelfPermission(getActivity(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestMicPermission() {
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
        // The answer comes back through this fragment's onRequestPermissionsResult with
        // REQUEST_PERMISSION_RECORD_AUDIO.
        requestPermissions(permissions, REQUEST_PERMISSION_RECORD_AUDIO);
    }

    /**
     * Showing builds the overlay, fills it from the host's extracted text and editor info and
     * opens the soft keyboard; hiding closes the keyboard, hands text and selection back to
     * imeListener, and makes the container invisible at once before removing it after the touchpad
     * interval.
     */
    private void setImeVisible(boolean visible) {
        // Set before either branch, so a hide with no overlay present still records the hidden
        // state.
        imeShown = visible;
        if (visible) {
            imeView = ensureImeView();

            // infos
            ExtractedText e = imeInfo.getExtractedText();
            EditorInfo ed = imeInfo.getEditorInfo();

            // update views
            imeView.setEditorInfo(ed);
            // With no extracted text the field keeps the inflated contents and selection.
            if (e != null) {
                imeView.setText(e.text);
                imeView.setSelection(e.selectionStart, e.selectionEnd);
            }
            imeView.showKeyboard();
            // The hint comes from the editor info; an empty or missing hint removes the hint view
            // from layout.
            if (ed != null) {
                hintView.setText(ed.hintText);
                if (TextUtils.isEmpty(ed.hintText)) {
                    hintView.setVisibility(View.GONE);
                } else {
                    hintView.setVisibility(View.VISIBLE);
                }
            } else {
                hintView.setText("");
                hintView.setVisibility(View.GONE);
            }
        } else {
            // If the overlay was never shown there is nothing to close or store.
            if (imeView != null) {
                imeView.hideKeyboard();
                imeView.setEditorInfo(null);

                // update host
                ExtractedText e = new ExtractedText();
                e.text = imeView.getText();
                e.selectionStart = imeView.getSelectionStart();
                e.selectionEnd = imeView.getSelectionEnd();
                if (imeListener != null) {
                    imeListener.storeExtractedText(e);
                }

                // remove view
                final View c = imeContainer;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup parent = (ViewGroup) c.getParent();
                        parent.removeView(c);
                    }
                }, c.getContext().getResources().getInteger(
                        R.integer.touchpad_interval_normal_ms));
                // Alpha 0 hides the overlay right away; the view is only removed from its parent
                // when the delayed runnable runs.
                c.setAlpha(0);
                imeView = null;
            }
        }
    }

    /**
     * Both listeners go on the same view; touchListener returns false, so clicks still reach
     * clickListener.
     */
    private void attachButtonListeners(View view) {
        view.setOnClickListener(clickListener);
        view.setOnTouchListener(touchListener);
    }

    /**
     * Without the permission only the request is made; voice starts later from the permission
     * result if it is granted.
     */
    private void startVoice() {
        if (!hasMicPermission()) {
            requestMicPermission();
        } else {
            if (keyListener != null) {
                keyListener.startVoice();
            }
        }
    }

    /**
     * With no key listener it does nothing; otherwise it stops an active voice session or starts
     * one, which may first ask for the permission.
     */
    public void toggleVoice() {
        if (keyListener == null) {
            return;
        }
        if (keyListener.isVoiceActive()) {
            stopVoice();
        } else {
            startVoice();
        }
    }

    /**
     * Implemented by the host activity; the keyboard button calls it with true.
     */
    interface KeyboardHost {

        void onKeyboardToggle( Boolean isKeyboard);
    }

    /**
     * Center press and release are sent as separate DOWN and UP events, while other trackpad keys
     * arrive as clicks and are sent as DOWN immediately followed by UP.
     */
    private final TrackpadView.TrackpadListener trackpadListener = new TrackpadView.TrackpadListener() {
        @Override
        public void onCenterPressed() {
            if (keyListener != null) {
                keyListener.sendKey(KeyEvent.KEYCODE_DPAD_CENTER,
                        KeyEvent.ACTION_DOWN);
            }
        }

        @Override
        public void onKeyClicked(int keyCode) {
            if (keyListener != null) {
                keyListener.sendKey(keyCode, KeyEvent.ACTION_DOWN);
                keyListener.sendKey(keyCode, KeyEvent.ACTION_UP);
            }
            // Clicks and center releases count toward the DPAD tally; center presses do not.
            recordDpadAction();
        }

        @Override
        public void onCenterReleased() {
            if (keyListener != null) {
                keyListener.sendKey(KeyEvent.KEYCODE_DPAD_CENTER,
                        KeyEvent.ACTION_UP);
            }
            recordDpadAction();
        }
    };

    /**
     * Returns the play-pause keycode to send and updates the next keycode.
     */
    public int togglePlayPauseKeycode(int action) {
        int keycode = playPauseKeycode;
        // Only a release flips the stored code. With PLAY stored, DOWN returns PLAY, UP returns
        // PLAY and stores PAUSE, so the next press sends PAUSE.
        if (action == KeyEvent.ACTION_UP) {
            playPauseKeycode = playPauseKeycode == KeyEvent.KEYCODE_MEDIA_PLAY
                    ? KeyEvent.KEYCODE_MEDIA_PAUSE : KeyEvent.KEYCODE_MEDIA_PLAY;
        }
        return keycode;
    }

    public void recordDpadAction() {
        // Logs on counts 0, 10, 20 and so on; 25 actions after a reset produce 3 events.
        if ((dpadPressCount % 10) == 0) {
            CoreRemoteActivity.logEvent(getActivity(),
                    R.string.category_button, R.string.action_dpad);
        }
        ++dpadPressCount;
    }

    /**
     * Hides the overlay, handing its text back to the host if it was shown.
     */
    public void hideImeInput() {
        setImeVisible(false);
    }

    /**
     * Returns whether the key listener reports voice as active, and false when no listener is set.
     */
    public boolean isVoiceAvailable() {
        if (keyListener != null) {
            return keyListener.isVoiceActive();
        }
        return false;
    }

    /**
     * Returns true only when the overlay was marked shown and has now been hidden, so the caller
     * can tell whether the call did anything.
     */
    public boolean dismissImeIfShown() {
        if (imeShown) {
            setImeVisible(false);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {

        // View ids decide the action: panel switches change visibility here, the keyboard and
        // connection buttons go to the host, and the number, mute, channel and AV buttons send
        // local broadcasts.
        switch (view.getId()) {
            case R.id.numpad_buttton:
                // isShown is true only when buttonsLayout and all its ancestors are visible, so
                // the toggle follows what is really on screen. The fades are static animations
                // from MD_Select_tv_Brands; any exception from them is swallowed after the
                // visibility change has been made.
                if(buttonsLayout.isShown()){
                    buttonsLayout.setVisibility(View.GONE);
                    dialLayout.setVisibility(View.GONE);

                    try {
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){

                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                }else {
                    buttonsLayout.setVisibility(View.VISIBLE);
                    dialLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                    try {
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        dialLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception e){

                    }

                }
                break;
            case R.id.trackpad_btn:
                // Switches on whether the DPAD is on screen: if it is, the DPAD, dial, DPAD frame
                // and numbers are hidden for the trackpad, otherwise the DPAD panels and buttons
                // are restored and the trackpad is hidden.
                if(dpad.isShown()){
                    dpad.setVisibility(View.GONE);
                    dialLayout.setVisibility(View.GONE);
                    dpadLayout.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.GONE);

                    trackpad.setVisibility(View.VISIBLE);
                }else {
                    buttonsLayout.setVisibility(View.VISIBLE);
                    dpad.setVisibility(View.VISIBLE);
                    dialLayout.setVisibility(View.VISIBLE);
                    dpadLayout.setVisibility(View.VISIBLE);
                    trackpad.setVisibility(View.GONE);
                    numbersLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.keyboard_btn:
                // Only ever reports true; the host decides what the keyboard toggle does.
                host.onKeyboardToggle(true);

                break;
            // The activity is cast to CoreRemoteActivity here, so this button works only under
            // that host.
            case R.id.manage_connection:
                ((CoreRemoteActivity) getActivity()).showConnectionDialog();
                break;
            case R.id.D_Pad:
                // Brings back the DPAD without touching buttonsLayout, dialLayout or
                // numbersLayout.
                dpad.setVisibility(View.VISIBLE);
                dpadLayout.setVisibility(View.VISIBLE);
                trackpad.setVisibility(View.GONE);
                break;
            case R.id.touch_pad:
                // Shows the trackpad with the button panel and hides the DPAD and the number pad.
                buttonsLayout.setVisibility(View.VISIBLE);
                dpad.setVisibility(View.GONE);
                dpadLayout.setVisibility(View.GONE);
                trackpad.setVisibility(View.VISIBLE);
                numbersLayout.setVisibility(View.GONE);
                break;

            // Digit buttons send the numbers action with an int extra equal to the digit; the same
            // action also carries 10 for mute, 11 for channel up and 12 for channel down.
            case R.id.btn_one:
                Intent s = new Intent(getResources().getString(R.string.numbers_intent_broadcast_intent));
                s.putExtra(getActivity().getApplicationContext().getResources()
                        .getString(R.string.number_value_intent), 1);
                LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(s);
                break;
            case R.id.btn_two:
                Intent s2 = new Intent(getResources().getString(R.string.numbers_intent_broadcast_intent));
                s2.putExtra(getActivity().getApplicationContext().getResources()
                        .getString(R.string.number_value_intent), 2);
                LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(s2);
                break;
            case R.id.btn_three:
                Intent s3 = new Intent(getResources().getString(R.string.numbers_intent_broadcast_intent));
                s3.putExtra(getActivity().getApplicationContext().getResources()
                        .getString(R.string.number_value_intent), 3);
                LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(s3);
                break;
            case R.id.btn_four:
                Intent s4 = new Intent(getResources().getString(R.string.numbers_intent_broadcast_intent));
                s4.putExtra(getActivity().getApplicationContext().getResources()
                        .getString(R.string.number_value_intent), 4);
                LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(s4);

                break;
            case R.id.btn_five:
                Intent s5 = new Intent(getResources().getString(R.string.numbers_intent_broadcast_intent));
                s5.putExtra(getActivity().getApplicationContext().getResources()
                        .getString(R.string.number_value_intent), 5);
                LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(s5);
                break;
            case R.id.btn_six:
                Intent s6 = new Intent(getResources().getString(R.string.numbers_intent_broadcast_intent));
                s6.putExtra(getActivity().getApplicationContext().getResources()
                        .getString(R.string.number_value_intent), 6);
                LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(s6);
                break;
            case R.id.btn_seven:
                Intent s7 = new Intent(getResources().getString(R.string.numbers_intent_broadcast_intent));
                s7.putExtra(getActivity().getApplicationContext().getResources()
                        .getString(R.string.number_value_intent), 7);
                LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(s7);
                break;
            case R.id.btn_eight:
                Intent s8 = new Intent(getResources().getString(R.string.numbers_intent_broadcast_intent));
                s8.putExtra(getActivity().getApplicationContext().getResources()
                        .getString(R.string.number_value_intent), 8);
                LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(s8);
                break;
            case R.id.btn_nine:
                Intent s9 = new Intent(getResources().getString(R.string.numbers_intent_broadcast_intent));
                s9.putExtra(getActivity().getApplicationContext().getResources()
                        .getString(R.string.number_value_intent), 9);
                LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(s9);
                break;
            case R.id.btn_zero:
                Intent s_0 = new Intent(getResources().getString(R.string.numbers_intent_broadcast_intent));
                s_0.putExtra(getActivity().getApplicationContext().getResources()
                        .getString(R.string.number_value_intent), 0);
                LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(s_0);
                break;
            // AV uses its own action and carries no extra.
            case R.id.btn_av:
                Intent s_av = new Intent(getResources().getString(R.string.av_tv_intent_broadcast_intent));
                LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(s_av);
                break;
            case R.id.mute:
                // Mute goes out as value 10 on the numbers action.
                Intent s_m= new Intent(getResources().getString(R.string.numbers_intent_broadcast_intent));
                s_m.putExtra(getActivity().getApplicationContext().getResources()
                        .getString(R.string.number_value_intent), 10);
                LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(s_m);

                // A stop-mute broadcast follows 150 ms later; it uses the application context and
                // action read now.
                final Context muteContext = getActivity().getApplicationContext();
                final String stopMuteAction = getResources().getString(R.string.stop_mute_broadcast_intent);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent s_mt= new Intent(stopMuteAction);
                        LocalBroadcastManager.getInstance(muteContext).sendBroadcast(s_mt);
                    }
                }, 150);
                break;

            case R.id.chanel_up:

                // Channel up is value 11 on the numbers action.
                Intent s_11= new Intent(getResources().getString(R.string.numbers_intent_broadcast_intent));
                s_11.putExtra(getActivity().getApplicationContext().getResources()
                        .getString(R.string.number_value_intent), 11);
                LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(s_11);

                break;

            case R.id.chanel_down:
                // Channel down is value 12 on the numbers action.
                Intent s_12= new Intent(getResources().getString(R.string.numbers_intent_broadcast_intent));
                s_12.putExtra(getActivity().getApplicationContext().getResources()
                        .getString(R.string.number_value_intent), 12);
                LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(s_12);
                break;
        }
    }

    /**
     * Mode 0 shows the DPAD, mode 1 the trackpad and mode 2 the gamepad; any other value changes
     * no visibility, though the DPAD counter is still reset. Modes 0 and 1 show navContainer
     * again after mode 2 hides it.
     */
    public void applyModeVisibility(int mode) {
        // Reset before the switch, so it happens for any mode value.
        dpadPressCount = 0;
        switch (mode) {
            case 1:
                navContainer.setVisibility(View.VISIBLE);
                dpadLayout.setVisibility(View.GONE);
                dpad.setVisibility(View.GONE);
                dialLayout.setVisibility(View.GONE);
                trackpad.setVisibility(View.VISIBLE);
                // The trackpad is reset in each known mode so no touch state carries over between
                // modes; buttonsLayout and numbersLayout keep whatever visibility they had.
                trackpad.reset();


                gamepadLayout.setVisibility(View.GONE);
                break;
            case 2:
                navContainer.setVisibility(View.GONE);
                dpad.setVisibility(View.GONE);
                dpadLayout.setVisibility(View.GONE);
                dialLayout.setVisibility(View.GONE);
                trackpad.setVisibility(View.GONE);
                trackpad.reset();
                gamepadLayout.setVisibility(View.VISIBLE);
                break;
            case 0:
                navContainer.setVisibility(View.VISIBLE);
                dpad.setVisibility(View.VISIBLE);
                dpadLayout.setVisibility(View.VISIBLE);
                dialLayout.setVisibility(View.VISIBLE);
                trackpad.setVisibility(View.GONE);
                trackpad.reset();
                gamepadLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void setVoiceLevel(int level) {
        // The orb view must exist, so this needs onCreateView to have run.
        speechOrb.setSoundLevel(level);
    }

    public void showImeInput() {

        // Guards against calls while detached, since showing reads the activity and imeInfo.
        if (getActivity() != null && isAdded()) {
            setImeVisible(true);
        }
    }

    /**
     * Starts the orb animation on the mic button view.
     */
    public void startVoiceAnimation() {
        speechOrb.startOrbAnimation();
    }

    public void stopVoice() {
        // Does nothing when no key listener is set.
        if (keyListener != null) {
            keyListener.stopVoice();
        }
    }

    public void stopVoiceAnimation() {
        // Stops the orb animation on the mic button view.
        speechOrb.stopOrbAnimation();
    }

    public void toggleImeInput() {
        // Flips the recorded state rather than checking the view, so after a hide with no overlay
        // the next toggle shows it.
        setImeVisible(!imeShown);
    }

}
