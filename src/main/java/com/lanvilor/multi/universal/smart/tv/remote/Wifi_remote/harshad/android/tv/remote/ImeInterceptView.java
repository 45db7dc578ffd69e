package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Editor shown over the remote while typing on the TV. The phone keyboard talks to it as to any
 * editor, and every call of the keyboard first goes to the interceptor, which sends it to the TV;
 * the local text follows only the calls the interceptor took, so it mirrors the TV's field.
 */
public class ImeInterceptView extends EditText {

    /** Receives every input-connection call of the keyboard. */
    public interface Interceptor extends InputConnection {
    }

    private Interceptor interceptor;

    public ImeInterceptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    /** Takes the input type and IME options of the TV's focused field; null resets to text. */
    public void setEditorInfo(EditorInfo editorInfo) {
        if (editorInfo != null && editorInfo.inputType != InputType.TYPE_NULL) {
            setInputType(editorInfo.inputType);
            setImeOptions(editorInfo.imeOptions);
        } else {
            setInputType(InputType.TYPE_CLASS_TEXT);
            setImeOptions(EditorInfo.IME_NULL);
        }
        imm().restartInput(this);
    }

    public void setCompletions(CompletionInfo[] completions) {
        imm().displayCompletions(this, completions);
    }

    public void showKeyboard() {
        requestFocus();
        imm().showSoftInput(this, 0);
    }

    public void hideKeyboard() {
        imm().hideSoftInputFromWindow(getWindowToken(), 0);
    }

    private InputMethodManager imm() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean handled = super.onTextContextMenuItem(id);
        // Cut and paste change the local text; the interceptor then pushes it to the TV.
        if (interceptor != null && (id == android.R.id.cut || id == android.R.id.paste)) {
            interceptor.performContextMenuAction(id);
        }
        return handled;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection local = super.onCreateInputConnection(outAttrs);
        if (local == null || interceptor == null) {
            return local;
        }
        final Interceptor ic = interceptor;
        return new InputConnectionWrapper(local, false) {
            @Override
            public boolean beginBatchEdit() {
                return ic.beginBatchEdit() && super.beginBatchEdit();
            }

            @Override
            public boolean endBatchEdit() {
                return ic.endBatchEdit() && super.endBatchEdit();
            }

            @Override
            public boolean commitCompletion(CompletionInfo text) {
                return ic.commitCompletion(text) && super.commitCompletion(text);
            }

            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                return ic.commitText(text, newCursorPosition)
                        && super.commitText(text, newCursorPosition);
            }

            @Override
            public boolean setComposingText(CharSequence text, int newCursorPosition) {
                return ic.setComposingText(text, newCursorPosition)
                        && super.setComposingText(text, newCursorPosition);
            }

            @Override
            public boolean setComposingRegion(int start, int end) {
                return ic.setComposingRegion(start, end) && super.setComposingRegion(start, end);
            }

            @Override
            public boolean finishComposingText() {
                return ic.finishComposingText() && super.finishComposingText();
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                return ic.deleteSurroundingText(beforeLength, afterLength)
                        && super.deleteSurroundingText(beforeLength, afterLength);
            }

            @Override
            public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
                return ic.deleteSurroundingTextInCodePoints(beforeLength, afterLength)
                        && super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
            }

            @Override
            public boolean setSelection(int start, int end) {
                return ic.setSelection(start, end) && super.setSelection(start, end);
            }

            @Override
            public boolean performEditorAction(int editorAction) {
                return ic.performEditorAction(editorAction);
            }

            @Override
            public boolean requestCursorUpdates(int cursorUpdateMode) {
                return ic.requestCursorUpdates(cursorUpdateMode);
            }

            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                boolean sent = ic.sendKeyEvent(event);
                // Back is not sent to the TV and stays with the local view.
                return (sent || event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                        && super.sendKeyEvent(event);
            }

            @Override
            public int getCursorCapsMode(int reqModes) {
                return ic.getCursorCapsMode(reqModes);
            }

            @Override
            public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
                ExtractedText text = ic.getExtractedText(request, flags);
                return text != null ? text : super.getExtractedText(request, flags);
            }

            @Override
            public CharSequence getSelectedText(int flags) {
                CharSequence text = ic.getSelectedText(flags);
                return text != null ? text : super.getSelectedText(flags);
            }

            @Override
            public CharSequence getTextAfterCursor(int n, int flags) {
                CharSequence text = ic.getTextAfterCursor(n, flags);
                return text != null ? text : super.getTextAfterCursor(n, flags);
            }

            @Override
            public CharSequence getTextBeforeCursor(int n, int flags) {
                CharSequence text = ic.getTextBeforeCursor(n, flags);
                return text != null ? text : super.getTextBeforeCursor(n, flags);
            }

            @Override
            public void closeConnection() {
                ic.closeConnection();
                super.closeConnection();
            }
        };
    }
}
