package com.syratix.chechengwang.view.fragment;

import android.support.v4.app.Fragment;

import com.syratix.chechengwang.bean.Brand;
import com.syratix.chechengwang.bean.Location;

/**
 * The dealer list's selection as its host activity provides it: shop type (1 = 4S, 2 = other),
 * series and city, and the host's reload of its list.
 */
public class AgencyListFragment extends Fragment {

    public static class Args {
        private final int shopType;
        private final Brand brand;
        private final Location city;

        public Args(int shopType, Brand brand, Location city) {
            this.shopType = shopType;
            this.brand = brand;
            this.city = city;
        }

        public int getShopType() {
            return shopType;
        }

        public Brand getBrand() {
            return brand;
        }

        public Location getCity() {
            return city;
        }
    }

    public interface ArgsProvider {
        Args getArgs();

        void reloadAgencies();
    }
}
