/*
 * Binds each detection record into a recycler row that shows the record's creation date as a
 * month.day part and a year part, the number of problems found, and one car number shared by every
 * row. The adapter supplies a single row layout and builds an inner view holder. Because the
 * holder is a non-static inner class, it reads the adapter's carNumber field at bind time, so a
 * changed value appears the next time a row is bound.
 */
package app.adapter2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.detect.DetectResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.adapter.BaseRecyclerAdapter;

public class DetectRecordAdapter extends BaseRecyclerAdapter<DetectResult> {
    /**
     * Shown on every row; when it is null, onBind leaves the car view's existing text untouched.
     */
    public String carNumber;

    public DetectRecordAdapter(List<DetectResult> list, String carNumber) {
        super(list);
        this.carNumber = carNumber;
    }

    @Override
    public int getLayoutId(int position, DetectResult detectResult) {
        return R.layout.item_vehicle_detect_record;
    }

    @Override
    public ViewHolder<DetectResult> createViewHolder(View view, int viewType) {
        return new DetectRecordViewHolder(view);
    }

    public class DetectRecordViewHolder extends BaseRecyclerAdapter.ViewHolder<DetectResult> {
        public TextView dayText;
        public TextView yearText;
        public TextView infoText;
        public TextView carText;

        public DetectRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.tv_time_day);
            yearText = itemView.findViewById(R.id.tv_time_year);
            infoText = itemView.findViewById(R.id.tv_detect_info);
            carText = itemView.findViewById(R.id.tv_detect_car);
        }

        @Override
        public void onBind(DetectResult detectResult) {
            // The creation time is parsed once as year-month-day, and the same Date is then
            // formatted twice: a value in yyyy-MM-dd form becomes MM.dd for the day view and yyyy年
            // for the year view. SimpleDateFormat.parse reads from the start of the string, so
            // text after the date is ignored.
            SimpleDateFormat  simpleDateFormatInit = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
            SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("MM.dd", Locale.CHINESE);
            SimpleDateFormat simpleDateFormatYear = new SimpleDateFormat("yyyy年", Locale.CHINESE);
            Date parsedDate;
            String time;
            String year;
            try {
                parsedDate = simpleDateFormatInit.parse(detectResult.getDetect().getCreatetime());
                time = simpleDateFormatDay.format(parsedDate);
                year = simpleDateFormatYear.format(parsedDate);
                dayText.setText(time);
                yearText.setText(year);
            } catch(ParseException e) {
                e.printStackTrace();
            }
            // The error count is formatted as an integer into the problem-count message.
            infoText.setText(String.format(Locale.CHINA, "共发现%d个问题", detectResult.getErrors().getErrornumber()));
            if (carNumber != null) {
                carText.setText(carNumber);
            }
        }
    }
}
