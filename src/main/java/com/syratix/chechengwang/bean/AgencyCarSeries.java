/*
 * Groups a dealer's cars under one series type, with a type id, a type name and a list of cars.
 * Each AgencyCar can be written to and rebuilt from a Parcel. The wrapper is not Parcelable, so a
 * Parcel can carry only the cars, not the series itself.
 */
package com.syratix.chechengwang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AgencyCarSeries {
    /**
     * One car in a series. Its Parcel layout is carid, carname, state, typeid in that order.
     */
    public static class AgencyCar implements Parcelable{
        private String carid;
        private String carname;
        private int state;
        private String typeid;

        /**
         * Reads in exactly the order writeToParcel writes. If one side is reordered without the
         * other, every later value shifts. For example, moving state first would make readInt
         * consume the bytes written for carid.
         */
        protected AgencyCar(Parcel in) {
            carid = in.readString();
            carname = in.readString();
            state = in.readInt();
            typeid = in.readString();
        }

        /**
         * Factory the Parcelable machinery calls to rebuild single cars and arrays of them.
         */
        public static final Creator<AgencyCar> CREATOR = new Creator<AgencyCar>() {
            @Override
            public AgencyCar createFromParcel(Parcel in) {
                return new AgencyCar(in);
            }

            @Override
            public AgencyCar[] newArray(int size) {
                return new AgencyCar[size];
            }
        };

        public String getCarid() {
            return carid;
        }

        public String getCarname() {
            return carname;
        }

        public int getState() {
            return state;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setCarid(String carid) {
            this.carid = carid;
        }

        public void setCarname(String carname) {
            this.carname = carname;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(carid);
            dest.writeString(carname);
            dest.writeInt(state);
            dest.writeString(typeid);
        }
    }

    private String typename;
    private List<AgencyCar> carlist;
    /**
     * Series type id; each AgencyCar also carries its own typeid, and nothing here keeps the two
     * in step.
     */
    private String typeid;

    public List<AgencyCar> getCarlist() {
        return carlist;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setCarlist(List<AgencyCar> carlist) {
        this.carlist = carlist;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
