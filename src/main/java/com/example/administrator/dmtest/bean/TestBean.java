package com.example.administrator.dmtest.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One question of the local homestay taste quiz (MinsuTestActivity). selectScore holds the score
 * of the chosen option, 0 while unanswered. Every question has options scored from 1 to 5, so the
 * total of six answers runs from 6 to 30 and reaches every band of TestResultActivity.
 */
public class TestBean {
    public String title;
    public List<OptionBean> optionBeanList;
    public int selectScore;

    public TestBean(String title, List<OptionBean> optionBeanList) {
        this.title = title;
        this.optionBeanList = optionBeanList;
    }

    public static class OptionBean {
        public String content;
        public int score;

        public OptionBean(String content, int score) {
            this.content = content;
            this.score = score;
        }
    }

    /**
     * Builds a fresh list on each call, so no answer carries over from an earlier quiz.
     */
    public static List<TestBean> getTestModel() {
        List<TestBean> list = new ArrayList<>();
        list.add(question("你理想中的民宿在哪里？",
                "城市街巷", 1, "古镇老街", 2, "田园乡村", 4, "山林深处", 5));
        list.add(question("你更喜欢哪种房间风格？",
                "简约现代", 1, "北欧清新", 2, "中式古朴", 3, "日式禅意", 4, "原木田园", 5));
        list.add(question("入住后你最想做什么？",
                "睡个好觉", 1, "逛吃周边", 2, "看书喝茶", 4, "徒步登山", 5));
        list.add(question("你通常和谁一起出行？",
                "家人", 1, "伴侣", 2, "朋友", 3, "带上宠物", 4, "一个人", 5));
        list.add(question("早餐你更想吃什么？",
                "酒店自助", 1, "当地小吃", 2, "主人家常菜", 4, "自己动手做", 5));
        list.add(question("一次旅行你愿意住几晚？",
                "一晚", 1, "两晚", 2, "三晚", 3, "一周", 4, "越久越好", 5));
        return list;
    }

    /**
     * options alternates option text and its score.
     */
    private static TestBean question(String title, Object... options) {
        List<OptionBean> optionBeans = new ArrayList<>();
        for (int i = 0; i + 1 < options.length; i += 2) {
            optionBeans.add(new OptionBean((String) options[i], (Integer) options[i + 1]));
        }
        return new TestBean(title, optionBeans);
    }
}
