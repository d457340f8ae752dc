/*
 * Shows the news items of a NewsResponse in a vertical list from dialog_list_picker and hands a
 * selection to a TextListener. A null response gives the ItemAdapter null instead of a list. Item
 * taps go through a listener object built with the dialog. That object can reach the private
 * fields through the static getTextListener and getResponse. The close image gets a listener of
 * its own.
 */
package com.midero.phucxuyen.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.adapter.ItemAdapter;
import com.midero.phucxuyen.apihelper.model.NewsResponse;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lists the news of a response; picking one hands a link to the text listener and closes the
 * dialog.
 */
public final class ListPickerDialog extends BaseDialog {
    /**
     * May be null; read when the list is built and through getResponse.
     */
    private final NewsResponse response;
    private final TextListener textListener;

    public interface TextListener {
        /**
         * The argument is marked nullable, so implementations must handle null.
         */
        void onTextSelected(@Nullable String text);
    }

    public ListPickerDialog(@NotNull Context context, @Nullable NewsResponse response, @NotNull TextListener textListener) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(textListener, "textListener");
        this.response = response;
        this.textListener = textListener;
    }

    /**
     * Static and taking the dialog, so classes outside this one can reach the private fields.
     */
    public static final TextListener getTextListener(ListPickerDialog dialog) {
        return dialog.textListener;
    }

    public static final NewsResponse getResponse(ListPickerDialog dialog) {
        return dialog.response;
    }

    @Override
    protected boolean appearanceZoom() {
        return false;
    }

    @Override
    protected boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean centerOfScreen() {
        return false;
    }

    @Override
    protected boolean fullScreen() {
        return false;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_list_picker;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerviewListPickerDialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getNews is called only when a response is present; otherwise the adapter receives null.
        recyclerView.setAdapter(new ItemAdapter(response != null ? response.getNews() : null, new ListPickerItemListener(this)));
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.imgCloseListPickerDialog).setOnClickListener(new DismissClickListener(this));
    }
}
