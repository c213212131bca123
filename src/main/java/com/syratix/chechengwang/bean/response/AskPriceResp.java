/*
 * Parses an id and the related car series from a JSON reply, and makes each RelateCar parcelable
 * so it can pass between Android components. With no setters, only Gson's reflection writes these
 * fields.
 */
package com.syratix.chechengwang.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AskPriceResp {
    @SerializedName("relatetypes")
    private List<RelateCar> cars; // 相关车系
    private String id;

    public List<RelateCar> getCars() {
        return cars;
    }

    public String getId() {
        return id;
    }

    public static class RelateCar implements Parcelable {
        private String typeid;
        private String name;
        private String zhidaoprice;
        private String picurl;

        /**
         * Reads the four strings in exactly the order writeToParcel writes them; adding, removing
         * or reordering a field must change both methods together, or each value lands in the
         * wrong field.
         */
        protected RelateCar(Parcel in) {
            typeid = in.readString();
            name = in.readString();
            zhidaoprice = in.readString();
            picurl = in.readString();
        }

        /**
         * Android looks up this public static field by name to rebuild RelateCar objects from a
         * Parcel, so renaming it breaks unparceling.
         */
        public static final Creator<RelateCar> CREATOR = new Creator<RelateCar>() {
            @Override
            public RelateCar createFromParcel(Parcel in) {
                return new RelateCar(in);
            }

            @Override
            public RelateCar[] newArray(int size) {
                return new RelateCar[size];
            }
        };

        public String getName() {
            return name;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getZhidaoprice() {
            return zhidaoprice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(typeid);
            dest.writeString(name);
            dest.writeString(zhidaoprice);
            dest.writeString(picurl);
        }
    }
}
