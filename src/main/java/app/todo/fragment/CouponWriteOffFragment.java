/*
 * Lets the user pick cards from a customer's card list and write them off in one request. Fragment
 * arguments supply the customer, service and an optional coupon id. loadPage fetches the cards for
 * that customer and service, replaces the list, resets the selection, then preselects the card
 * whose id matches couponId. Selection is kept both on each Card and in selectedCards keyed by
 * card id, and the footer count always shows that map's size. The footer button asks for
 * confirmation in a dialog. Confirming submits the selected cards, and on success the fragment
 * posts event 204, opens the success screen and removes those cards from the list.
 */
package app.todo.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.cy.common.http.rxjava.BaseSubscriber;
import com.cy.common.ui.fragment.RefreshFragment;
import com.cy.common.ui.widget.PlaceHolderView;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.Card;
import com.pritalix.auto.model.todo.ReturnDataListVerificationCardBean;
import com.pritalix.auto.model.todo.SubVerificationBean;
import com.pritalix.auto.model.todo.VerificationCardBean;
import com.pritalix.auto.model.todo.business.OrderBuyCardBean;
import com.pritalix.auto.ui.activity.todo.WriteOffSuccessActivity;

import app.api.ApiServices;
import app.api2.ApiCalls;
import app.todo.adapter.WriteOffCouponAdapter;
import app.util.CommonUtils;
import app.util.DialogBuilder;
import com.cy.common.utils.ToastUtils;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;

public class CouponWriteOffFragment extends RefreshFragment<Card> {


    public String customerId;
    public String serviceId;
    public String couponId;
    public TextView couponCountView;
    public TextView writeOffButton;
    /**
     * Keyed by card id, so each id appears at most once. The values are the same Card objects held
     * in getData(), which the removal after a successful write-off relies on.
     */
    public Map<String, Card> selectedCards = new HashMap<>();
    /**
     * Kept so the dialog's two button handlers can dismiss the dialog that onClick created.
     */
    public DialogBuilder writeOffDialog;


    @Override
    public void onItemClick(int pos, Card data, View view) {
        // The checked state is read from the row's view rather than from the Card. The view, the
        // Card flag and selectedCards are then all flipped together so they stay in step.
        CheckedTextView selectIv = view.findViewById(R.id.iv_choose);
        boolean isSelect = selectIv.isChecked();
        String id = data.getId();
        if (isSelect) {
            selectIv.setChecked(false);
            data.setSelect(false);
            selectedCards.remove(id);
        } else {
            selectIv.setChecked(true);
            data.setSelect(true);
            selectedCards.put(id, data);
        }
        // The count follows the map size. For example, selecting two cards and then deselecting
        // one shows "1张".
        couponCountView.setText(String.format(Locale.CHINA, "%d张", selectedCards.size()));


    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new WriteOffCouponAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<Card>>> createCall() {
        return null;
    }

    @Override
    public void loadPage(int pageNo) {
        // pageNo is not used. Each load requests the full card set for the customer and service.
        JsonObject params = new JsonObject();
        params.addProperty("customerId", customerId);
        params.addProperty("serviceId", serviceId);
        mRxManager.add(ApiCalls.getVerificationCards(params).subscribe(new BaseSubscriber<VerificationCardBean>() {
            @Override
            public void onSuccess(VerificationCardBean response) {
                // The indicator is stopped first, so it ends even when a null body or a null
                // returnDataList makes the method return early with the list left as it was.
                finishRefresh();
                if (response == null) {
                    return;
                }
                ReturnDataListVerificationCardBean returnDataList = response.getReturnDataList();
                if (returnDataList == null) {
                    return;
                }
                List<Card> cards = returnDataList.getCards();
                if (cards != null && cards.size() > 0) {
                    // 1.先清空原来的历史记录
                    getData().clear();
                    // The selection is reset together with the data, so the map never holds cards
                    // from a previous load.
                    selectedCards.clear();
                    couponCountView.setText("0张");
                    getData().addAll(cards);
                    showCurrentData();
                    // Runs after the cards are shown, so the preselection is drawn by the
                    // notifyDataSetChanged inside restoreSelection.
                    restoreSelection(cards);
                } else {
                    showState(PlaceHolderView.State.EMPTY, "暂无卡券");
                    placeHolder.setReloadBtnVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(Throwable tr) {
                finishRefresh();
                showState(PlaceHolderView.State.ERROR, "网络开小差了，请检查网络设置或重试");
            }
        }));

    }


    @Override
    public void initData() {
        super.initData();
        // Load more is turned off because loadPage always fetches the whole set.
        refreshLayout.setEnableLoadMore(false);
        View footer = LayoutInflater.from(mContext).inflate(R.layout.footer_write_off_coupon, null);
        couponCountView = footer.findViewById(R.id.tv_coupon_count);
        writeOffButton = footer.findViewById(R.id.tv_write_off);
        // The fragment itself is the click listener. onClick tells the write-off button apart by
        // its view id.
        writeOffButton.setOnClickListener(this);
        addFooterView(footer);


        // All three keys may be missing. A null couponId simply means restoreSelection preselects
        // nothing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            customerId = bundle.getString("key_custom_id");
            serviceId = bundle.getString("key_service_id");
            couponId = bundle.getString("key_coupon_id");

        }
    }

    //请求网络后再选中与传入优惠券id相同的卡券
    public final void restoreSelection(List<Card> cards) {
        // A null or empty couponId means there is nothing to preselect.
        if (TextUtils.isEmpty(couponId)) {
            return;
        }
        // Every card is scanned. Each match is marked, added to selectedCards and counted, so with
        // unique ids the count shows "1张".
        for (int i = 0; i < cards.size(); i++) {
            if (couponId.equals(cards.get(i).getId())) {
                cards.get(i).setSelect(true);
                ((WriteOffCouponAdapter) adapter).notifyDataSetChanged();
                selectedCards.put(cards.get(i).getId(), cards.get(i));
                couponCountView.setText(String.format(Locale.CHINA, "%d张", selectedCards.size()));
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_write_off) {
            // With nothing selected the user gets a toast and no confirmation dialog is shown.
            if (selectedCards.size() <= 0) {
                ToastUtils.show("请先选择卡券");
            } else {
                // Builds and shows the dialog in one chain. The left button only dismisses it, and
                // the right button dismisses it and submits.
                writeOffDialog = DialogBuilder.create(mContext).setLayout(R.layout.common_dialog_left_right)
                        .setMessage("核销后将无法恢复，是否核销？")
                        .setLeftButton("取消", this::dismissDialog)
                        .setRightButton("确定", this::confirmWriteOff).show();
            }
        }
    }


    private void dismissDialog() {
        writeOffDialog.dismiss();
    }

    private void confirmWriteOff() {
        // The dialog is closed before submitting, so only the progress dialog remains on screen.
        writeOffDialog.dismiss();
        submitWriteOff();
    }


    /**
     * 提交核销
     */
    public final void submitWriteOff() {
        couponCountView.setEnabled(false);
        List<SubVerificationBean.SubProduct> subProducts = new ArrayList<>();
        List<SubVerificationBean.SubProduct> subPackages = new ArrayList<>();

        // Relevancy type 1 becomes a product entry and type 2 a package entry. Each uses the first
        // product or package and a count of 1, and cards of any other type are left out. For
        // example, two type-1 cards and one type-2 card give two products and one package.
        Collection<Card> cards = selectedCards.values();
        Iterator<Card> iterator = cards.iterator();
        while (iterator.hasNext()) {
            Card card = iterator.next();
            int relevancyType = card.getRelevancyType();
            if (relevancyType == 1) {
                // A single selected card without its expected list aborts the whole submission
                // with a toast. Entries built so far are discarded and no request is sent.
                if (card.getProducts() == null || card.getProducts().size() < 1) {
                    ToastUtils.show("数据异常，请稍后重试");
                    return;
                }
                SubVerificationBean.SubProduct product = new SubVerificationBean.SubProduct(card.getCardtype(), card.getProducts().get(0).getCardid(), 1, card.getProducts().get(0).getId());
                subProducts.add(product);
            } else if (relevancyType == 2) {
                if (card.getPackages() == null || card.getPackages().size() < 1) {
                    ToastUtils.show("数据异常，请稍后重试");
                    return;
                }
                SubVerificationBean.SubProduct pack = new SubVerificationBean.SubProduct(card.getCardtype(), card.getPackages().get(0).getCardid(), 1, card.getPackages().get(0).getId());
                subPackages.add(pack);
            }
        }
        // Arguments go in the order service id, packages, products.
        SubVerificationBean bean = new SubVerificationBean(serviceId, subPackages, subProducts);
        // The progress dialog is dismissed in both callbacks.
        showProgressDialog();
        ApiServices.staffApi.confirmQuickCancel(bean).enqueue(new ResponseCallback<BaseResponse<OrderBuyCardBean>>() {
            @Override
            public void onSuccess(BaseResponse<OrderBuyCardBean> response) {
                dismissProgressDialog();
                //success为true表示核销成功，否则提示错误消息
                OrderBuyCardBean returnDataList = response.getReturnDataList();
                if (returnDataList == null) {
                    ToastUtils.show("数据异常，请稍后重试");
                    return;
                }

                // A true result counts as a successful write-off. On false, the server message is
                // shown and the selection is kept.
                boolean success = returnDataList.getSuccess();

                if (!success) {
                    //失败
                    ToastUtils.show(returnDataList.getMsg());
                } else {
                    //成功刷新页面
                    ArrayList<Card> cards = CommonUtils.mapValues(selectedCards);


                    // Posted only after a successful write-off, for any subscribers interested in
                    // code 204.
                    EventMessage message = new EventMessage(204);
                    EventBus.getDefault().post(message);

                    //转跳到核销成功页面
                    WriteOffSuccessActivity.start(mContext, cards);

                    //把已核销的卡券从当前列表移除，刷新界面
                    getData().removeAll(cards);
                    // Removes the written-off cards using the list copied from the map above, so
                    // the rows vanish without a new request.
                    adapter.notifyDataSetChanged();
                    couponCountView.setText("0张");
                    // Cleared last, after the selected cards were copied into cards for the
                    // success screen and the removal.
                    selectedCards.clear();
                }
            }

            @Override
            public void onFailure(ApiException e) {
                //失败提示错误消息
                dismissProgressDialog();
                // A transport failure shows the same generic message as malformed data, and the
                // selection is kept for a retry.
                ToastUtils.show("数据异常，请稍后重试");
            }
        });
    }
}
