package com.midero.phucxuyen.dialog;

import com.midero.phucxuyen.apihelper.model.NewsResponse;
import com.midero.phucxuyen.adapter.ItemAdapter.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ListPickerItemListener implements ItemClickListener {
    final ListPickerDialog dialog;

    ListPickerItemListener(ListPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        this.dialog.dismiss();
    }

    @Override
    public void onItemClick(int position) {
        ListPickerDialog.TextListener textListener = ListPickerDialog.getTextListener(this.dialog);
        NewsResponse response = ListPickerDialog.getResponse(this.dialog);
        // A missing response or news list throws here, and a position outside the list throws at
        // get(position).
        if (response == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ArrayList<NewsResponse.News> news = response.getNews();
        if (news == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The link of the clicked entry is passed on.
        textListener.onTextSelected(news.get(position).getDetailLink());
        // Runs after the listener, so a listener that throws leaves the dialog open.
        this.dialog.dismiss();
    }
}
