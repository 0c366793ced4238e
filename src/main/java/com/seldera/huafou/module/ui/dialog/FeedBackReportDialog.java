/*
 * Lists complaint reasons and reports the tapped row to a GetInterface callback. showDialog stores
 * the list as parcelables under "data" and keeps the callback in a field. onCreate reads the list
 * back, and initContentView hands it to a ReportAdapter in a vertical RecyclerView. A row tap
 * calls item with the dialog and the row position and leaves the dialog open, while tv_item1 only
 * dismisses. The back key and outside taps cannot cancel it.
 */
package com.seldera.huafou.module.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.ui.FcbBaseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldera.huafou.R;
import com.seldera.huafou.module.adapter.ReportAdapter;
import com.seldera.huafou.module.http.request.ComplainReasonResp;

import java.util.ArrayList;

public class FeedBackReportDialog extends FcbBaseDialog {
    private static final String PARAM_CONTENT = "param_content";
    private String mContent;
    private GetInterface mInterface;
    private RecyclerView mRecyclerView;
    private ReportAdapter mAdapter;
    private ArrayList<ComplainReasonResp> data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mContent = getArguments().getString(PARAM_CONTENT);
            // The list comes back from the parceled arguments in the same order; it is null if
            // showDialog was given null.
            data = getArguments().getParcelableArrayList("data");
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Clears the flag on both the inner Dialog and the DialogFragment, so the back key does
        // not close it.
        getDialog().setCancelable(false);
        setCancelable(false);
        mRootLayout.findViewById(R.id.tv_item1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        mRecyclerView = (RecyclerView) mRootLayout.findViewById(R.id.rv_report);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ReportAdapter(getContext(), data);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the row index in data, so a tap on the third row passes 2; the
                // dialog stays open unless the callback dismisses it through the instance it
                // receives.
                mInterface.item(FeedBackReportDialog.this, position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    public static void showDialog(FragmentManager childFragmentManager, ArrayList<ComplainReasonResp> list, GetInterface inter) {
        FeedBackReportDialog dialog = new FeedBackReportDialog();
        Bundle bundle = new Bundle();
        // ComplainReasonResp must be Parcelable for this call to compile.
        bundle.putParcelableArrayList("data", list);
        dialog.setArguments(bundle);
        // The callback is held only in a field, so a dialog that the system recreates closes.
        dialog.setInterface(inter);
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.add(dialog, "CertGetPictureDialog");
        transaction.commitAllowingStateLoss();
    }

    private void setInterface(GetInterface inter) {
        mInterface = inter;
    }

    public interface GetInterface {
        void item(FeedBackReportDialog dialog, int position);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.feedback_report_dialog;
    }

    @Override
    protected int getTransitionAnimation() {
        return R.style.DialogBottomAnimStyle;
    }

    @Override
    protected boolean isAtBottom() {
        return false;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean isWidthMatchScreen() {
        return false;
    }
}
