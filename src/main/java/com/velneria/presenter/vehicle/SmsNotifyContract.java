package com.velneria.presenter.vehicle;

import com.velneria.activity.car.SmsNotifyEntitiy;
import com.velneria.presenter.BasePresenter;
import com.velneria.presenter.BasePresenterView;

import java.util.List;

/**
 * 紧急联系人短信提醒：presenter 读取与修改通知开关，view 刷新列表
 */
public interface SmsNotifyContract {

    interface View extends BasePresenterView<Presenter> {

        /**
         * 刷新数据
         * @param list
         */
        void refreshAdvert(List<SmsNotifyEntitiy> list);
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取通知设置
         */
        void getSmsData();

        /**
         * 开启或关闭一项通知
         * @param smsNotifyEntitiy
         */
        void setSmsData(SmsNotifyEntitiy smsNotifyEntitiy);
    }
}
