/*
 * Holder for one customer comment: picture, rating, text, up to four image fields, replies, shop
 * data and order data. Every field is public and has a getter but no setter, so anything that
 * fills an instance writes the fields directly.
 */
package com.nt.qsdp.business.app.bean.comment;

/**
 * 评论：顾客信息、评分、内容、最多四张图片与商家回复（reList，只显示第一条）
 * 字段公开，界面既读字段也读 getter
 */
public class CommentBean {
    public String id;
    public String headpic;
    public String name;
    public String score;
    public String time;
    public String comment;
    /**
     * Four fixed fields rather than a list; an unused slot simply stays null.
     */
    public String img0;
    public String img1;
    public String img2;
    public String img3;
    /**
     * Null when it was never set, so reading the first reply needs an array that is both non-null
     * and non-empty.
     */
    public CommentReplyBean[] reList;
    public String re_comment;
    public String shop_img;
    public String shop_name;
    public String total;
    public String order_no;
    public String order_type;
    public String level;

    public String getHeadpic() {
        return headpic;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getTime() {
        return time;
    }

    public String getComment() {
        return comment;
    }

    public String getImg0() {
        return img0;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public CommentReplyBean[] getReList() {
        return reList;
    }

    public String getRe_comment() {
        return re_comment;
    }

    public String getShop_img() {
        return shop_img;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getTotal() {
        return total;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getLevel() {
        return level;
    }
}
