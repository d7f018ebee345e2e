/*
 * Lists coupon cards for write-off with a check mark on each row. A card is either a product card
 * (relevancy type 1) or a package card (type 2). The holder shows the card's first product or
 * first package with its image, name, introduction and price, loading the image through
 * ImageLoader2 with a card icon placeholder. The check mark mirrors the card's select flag, so
 * selection is kept in the Card objects and the row only displays it.
 */
package app.todo.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.Card;
import com.pritalix.auto.model.todo.Package;
import com.pritalix.auto.model.todo.Product;
import com.pritalix.auto.ui.widget.RoundRectImageView;

import app.adapter.BaseRecyclerAdapter;
import app.util.ImageLoader2;

import java.util.List;

/**
 * 核销优惠券
 */
public class WriteOffCouponAdapter extends BaseRecyclerAdapter<Card> {
    public WriteOffCouponAdapter(List<Card> data) {
        super(data);
    }

    @Override
    public int getLayoutId(int position, Card obj) {
        return R.layout.item_write_off_coupon;
    }

    @Override
    public ViewHolder<Card> createViewHolder(View view, int type) {
        return new WriteOffCouponHolder(view);
    }


    public static class WriteOffCouponHolder extends ViewHolder<Card> {
        public RoundRectImageView image;
        public CheckedTextView checkBox;
        public TextView name, description, price;
        public ConstraintLayout contentLayout;


        public WriteOffCouponHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_write_off);
            checkBox = itemView.findViewById(R.id.iv_choose);
            name = itemView.findViewById(R.id.tv_name);
            description = itemView.findViewById(R.id.tv_middle);
            price = itemView.findViewById(R.id.tv_bottom);
            contentLayout = itemView.findViewById(R.id.cl_content);
        }

        /**
         * SetTextI18n is suppressed because the introduction and price lines are built by string
         * concatenation before setText.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onBind(Card data) {
            //1是商品 2 是套餐
            if (data != null && data.getRelevancyType() == 1) {
                // Only the first product is shown, and only when the list is non-empty and its
                // first entry is non-null. Otherwise the content area is hidden, the check mark
                // follows the card, and binding stops here.
                if (data.getProducts() != null && data.getProducts().size() > 0 && data.getProducts().get(0) != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                    Product product = data.getProducts().get(0);
                    String imgUrl = product.getImg();
                    ImageLoader2.getInstance().loadImage(context, imgUrl, image, R.drawable.ic_svg_card_icon);
                    name.setText(product.getName());
                    description.setText("简介：" + product.getContent());
                    // The price line joins the price, the unit 元 and the usage description, e.g.
                    // price 99 with usage X gives 售价：99元 X.
                    price.setText("售价：" + product.getPrice() + "元 " + product.getUsedes());
                } else {
                    contentLayout.setVisibility(View.GONE);
                    checkBox.setChecked(data.getSelect());
                    return;
                }
            } else if (data != null && data.getRelevancyType() == 2) {
                // A package card whose package list is null or empty, or whose first entry is
                // null, hides the content area but still shows its check state.
                if (data.getPackages() != null && data.getPackages().size() > 0 && data.getPackages().get(0) != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                    Package aPackage = data.getPackages().get(0);
                    String imgUrl = aPackage.getImg();
                    ImageLoader2.getInstance().loadImage(context, imgUrl, image, R.drawable.ic_svg_card_icon);
                    name.setText(aPackage.getName());
                    description.setText("简介：" + aPackage.getContent());
                    price.setText("售价：" + aPackage.getPrice() + "元 " + aPackage.getUsedes());
                } else {
                    contentLayout.setVisibility(View.GONE);
                    checkBox.setChecked(data.getSelect());
                    return;
                }

            } else {
                // A null card, or any relevancy type other than 1 or 2, hides the content and
                // returns without setting the check mark, which keeps its previous state.
                contentLayout.setVisibility(View.GONE);
                return;
            }

            // Reached only after a product or package was shown; each early return above sets the
            // check mark itself where it needs to.
            checkBox.setChecked(data.getSelect());
        }
    }
}
