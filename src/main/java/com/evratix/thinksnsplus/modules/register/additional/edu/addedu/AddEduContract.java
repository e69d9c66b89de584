package com.evratix.thinksnsplus.modules.register.additional.edu.addedu;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.ExperienceMine;
import com.evratix.thinksnsplus.data.beans.ExperienceType;

import java.util.List;

public interface AddEduContract {

    /**
     * The view holds the screen's state: whether this is a new entry, the experience type and the
     * current experience. Save and delete outcomes come back to it as booleans through saveStatus
     * and delStatus.
     */
    interface View extends IBaseView<Presenter> {

        /**
         * 保存操作结果
         *
         * @param result
         */
        void saveStatus(boolean result);

        /**
         * 删除结果
         *
         * @param result
         */
        void delStatus(boolean result);

        /**
         * 自定义错误提示
         *
         * @param message
         */
        void showErrorTips(String message);

        /**
         * 设置经历类型列表
         *
         * @param data
         */
        void setExperienceTypes(List<ExperienceType> data);

        /**
         * 获取经历的类型
         *
         * @return 经历的类型
         */
        int getType();

        /**
         * 是否是新增操作
         *
         * @return true新增false编辑
         */
        boolean isAdd();

        /**
         * 获取当前的经历实体
         *
         * @return
         */
        ExperienceMine getCurrentExperience();
    }

    /**
     * saveExperience takes both years as boxed Integer, so either may be null. It takes the type
     * as a String, while the view's getType returns an int.
     */
    interface Presenter extends IBaseTouristPresenter {

        /**
         * 删除单条教育经历
         *
         * @param id
         */
        void delExprerience(int id);

        /**
         * 修改信息
         *
         * @param id                经历的id
         * @param type              经历的类型
         * @param description       描述内容
         * @param start_date_year   开始日期
         * @param endYear           结束日期
         */
        void saveExperience(int id, String type, Integer start_date_year, String
                description, Integer endYear);

        /**
         * 获取经历类型
         */
        void getExperienceTypes();
    }
}
