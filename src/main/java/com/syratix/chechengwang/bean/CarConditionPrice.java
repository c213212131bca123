/*
 * A minimum and maximum price pair, Serializable, which toString turns into a display label.
 */
package com.syratix.chechengwang.bean;

import java.io.Serializable;

/**
 * 选择的价格信息.
 */
public class CarConditionPrice implements Serializable {
    private int minPrice;
    private int maxPrice;

    public CarConditionPrice(int min,int max){
        this.minPrice=min;
        this.maxPrice=max;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }


    @Override
    public String toString() {
        // Branches on minPrice and then on whether maxPrice is at most 100. For example, (10,20)
        // gives "10-20万", (10,150) gives "10万以上", (0,30) gives "30万以下" and (0,150) gives "自定义". A
        // negative minPrice matches no branch and yields "".
        StringBuilder builder=new StringBuilder();
        if (minPrice>0){
            if (maxPrice<=100){
                builder.append(minPrice);
                builder.append('-');
                builder.append(maxPrice);
                builder.append('万');
            }else {
                builder.append(minPrice);
                builder.append("万以上");
            }
        }else if(minPrice==0){
            if (maxPrice<=100){
                builder.append(maxPrice);
                builder.append("万以下");
            }else {
                builder.append("自定义");
            }
        }
        return builder.toString();
    }
}
