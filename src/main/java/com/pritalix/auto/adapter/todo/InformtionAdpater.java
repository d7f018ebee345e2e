/*
 * Binds InformationInfo messages to rows, each showing a type-specific title and icon, the content
 * and a short creation time. The type code 1 to 5 picks both a title string and an icon pair. A
 * message whose isread equals 1 gets the gray icon of that pair. The chosen title is written back
 * into the InformationInfo before it is shown, so binding changes the model object itself.
 */
package com.pritalix.auto.adapter.todo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.InformationInfo;
import com.pritalix.auto.widget.TimeUtils;

import java.util.Date;
import java.util.List;

/**
 * 功能: 消息列表Adapter
 */
public class InformtionAdpater extends BaseRecyclerAdapter<InformationInfo> {


    public InformtionAdpater(List<InformationInfo> dataList) {
        super(dataList);
    }

    @Override
    public InformationViewHolder createViewHolder(View view, int viewType) {
        return new InformationViewHolder(view);
    }

    @Override
    public int getLayoutId(int position, InformationInfo informationInfo) {
        return R.layout.item_heard_appointment_maintenance;
    }


    class InformationViewHolder extends ViewHolder<InformationInfo> {

        private ImageView iv_information_type;
        private TextView tv_information_name;
        private TextView tv_information_content;
        private TextView tv_information_time;

        InformationViewHolder(View itemView) {
            super(itemView);
            iv_information_type = itemView.findViewById(R.id.iv_information_type);
            tv_information_name = itemView.findViewById(R.id.tv_information);
            tv_information_content = itemView.findViewById(R.id.tv_information_title);
            tv_information_time = itemView.findViewById(R.id.tv_information_content);
        }

        @Override
        public void onBind(InformationInfo informationInfo) {
            // A null item returns before any view is touched.
            if (informationInfo == null) {
                return;
            }


            // Types outside 1 to 5 keep the default colored return-order icon and whatever title
            // the message already carries.
            int type = informationInfo.getType();
            int resourceId = R.mipmap.icon_info_return_order;

            switch (type) {
                case 1:
                    informationInfo.setTitle(mContext.getResources().getString(R.string.information_type_title_one));
                    // For example, type 1 with isread 1 shows the gray reservation-order icon, and
                    // any other isread value shows the colored one; cases 2 to 5 follow the same
                    // rule with their own icons.
                    resourceId = informationInfo.getIsread() == 1 ? R.mipmap.icon_info_reservation_order_gray : R.mipmap.icon_info_reservation_order;

                    break;
                case 2:
                    informationInfo.setTitle(mContext.getResources().getString(R.string.information_type_title_two));
                    resourceId = informationInfo.getIsread() == 1 ? R.mipmap.icon_info_store_order_gray : R.mipmap.icon_info_store_order;

                    break;
                case 3:
                    informationInfo.setTitle(mContext.getResources().getString(R.string.information_type_title_three));
                    resourceId = informationInfo.getIsread() == 1 ? R.mipmap.icon_info_cloud_store_gray : R.mipmap.icon_info_cloud_store;

                    break;
                case 4:
                    informationInfo.setTitle(mContext.getResources().getString(R.string.information_type_title_four));
                    resourceId = informationInfo.getIsread() == 1 ? R.mipmap.icon_info_return_order_gray : R.mipmap.icon_info_return_order;

                    break;
                case 5:
                    informationInfo.setTitle(mContext.getResources().getString(R.string.information_type_title_five));
                    resourceId = informationInfo.getIsread() == 1 ? R.mipmap.icon_info_reservation_store_gray : R.mipmap.icon_info_reservation_store;

                    break;
            }
            iv_information_type.setImageResource(resourceId);
            tv_information_name.setText(informationInfo.getTitle());
            tv_information_content.setText(informationInfo.getContent());
            // TextUtils.isEmpty also covers null. An empty or null createtime leaves the time view
            // untouched rather than clearing it.
            if (!TextUtils.isEmpty(informationInfo.getCreatetime())) {
                // The stored string is parsed into a Date by TimeUtils and then formatted back
                // into its short display form.
                Date date = TimeUtils.stringToDate(informationInfo.getCreatetime());
                tv_information_time.setText(TimeUtils.getTimeStringAutoShort2(date, false));
            }
        }
    }
}
