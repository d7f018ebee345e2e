/*
 * Handles the result of a card-coupon lookup for a CouponWriteOffFragment, writing the returned
 * cards into that fragment's list or setting its placeholder state. Both outcomes first call
 * setDataReady(false) on the fragment.
 */
package com.pritalix.auto.ui.fragment.todo;

import android.view.View;

import app.todo.fragment.CouponWriteOffFragment;
import com.cy.common.http.rxjava.BaseSubscriber;
import com.cy.common.ui.widget.PlaceHolderView;
import com.pritalix.auto.model.todo.Card;
import com.pritalix.auto.model.todo.ReturnDataListVerificationCardBean;
import com.pritalix.auto.model.todo.VerificationCardBean;

import java.util.List;

class WriteOffCouponSubscriber extends BaseSubscriber<VerificationCardBean> {
    /**
     * The fragment whose data list and placeholder each callback updates.
     */
    final CouponWriteOffFragment fragment;

    WriteOffCouponSubscriber(CouponWriteOffFragment writeOffCouponFragment) {
        super();
        fragment = writeOffCouponFragment;
    }

    @Override
    public void onSuccess(VerificationCardBean returnData) {
        fragment.setDataReady(false);
        // A null bean or a null return list changes nothing beyond the setDataReady call, so the
        // current view state stays as it was.
        if (returnData != null) {
            ReturnDataListVerificationCardBean returnDataList = returnData.getReturnDataList();
            if (returnDataList != null) {

                List<Card> cardList = returnDataList.getCards();
                if (cardList != null && cardList.size() > 0) {
                    // The list is replaced rather than appended, so each result shows only its own
                    // cards.
                    fragment.getData().clear();
                    fragment.getData().addAll(cardList);
                    fragment.showCurrentData();
                } else {
                    fragment.showState(PlaceHolderView.State.EMPTY, "暂无卡券");
                    fragment.placeHolder.setReloadBtnVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFailed(Throwable e) {
        fragment.setDataReady(false);
        fragment.showState(PlaceHolderView.State.ERROR, "网络开小差了，请检查网络设置或重试");
    }
}
