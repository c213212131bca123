/*
 * Carries a two-sided car comparison shaped for display: guide and total prices for the left and
 * right car, groups of numeric difference rows, two parallel lists of differing items, and a pair
 * of koubei records. Each side has its own field or list, so a view can draw the two columns
 * directly. Nothing here computes or checks the values, and every field stays null until a setter
 * or constructor fills it.
 */
package com.syratix.chechengwang.bean;

import java.util.ArrayList;

public class CompareV2ViewEntity {
    /**
     * Prices are stored as given, with no parsing or formatting applied here.
     */
    private String leftGuidePrice, rightGuidePrice;
    private String leftTotalPrice, rightTotalPrice;
    /**
     * Each element is one titled group whose children are name/left/right rows.
     */
    private ArrayList<CompareDiffNum> compareDiffNums;
    private CompareDiffString compareDiffString;
    private KoubeiEntity koubeiEntity;

    public String getLeftGuidePrice() {
        return leftGuidePrice;
    }

    public void setLeftGuidePrice(String leftGuidePrice) {
        this.leftGuidePrice = leftGuidePrice;
    }

    public String getRightGuidePrice() {
        return rightGuidePrice;
    }

    public void setRightGuidePrice(String rightGuidePrice) {
        this.rightGuidePrice = rightGuidePrice;
    }

    public String getLeftTotalPrice() {
        return leftTotalPrice;
    }

    public void setLeftTotalPrice(String leftTotalPrice) {
        this.leftTotalPrice = leftTotalPrice;
    }

    public String getRightTotalPrice() {
        return rightTotalPrice;
    }

    public void setRightTotalPrice(String rightTotalPrice) {
        this.rightTotalPrice = rightTotalPrice;
    }

    public ArrayList<CompareDiffNum> getCompareDiffNums() {
        return compareDiffNums;
    }

    public void setCompareDiffNums(ArrayList<CompareDiffNum> compareDiffNums) {
        this.compareDiffNums = compareDiffNums;
    }

    public static class CompareDiffNum {

        private String title;
        private ArrayList<CompareDiffNumChild> children;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ArrayList<CompareDiffNumChild> getChildren() {
            return children;
        }

        public void setChildren(ArrayList<CompareDiffNumChild> children) {
            this.children = children;
        }

    }

    /**
     * One metric row holding the name plus the left and right car's values. The fields are public
     * and also have getters and setters, so a direct write and a setter call change the same
     * state.
     */
    public static class CompareDiffNumChild {
        public CompareDiffNumChild(String name, String left, String right) {
            this.name = name;
            this.left = left;
            this.right = right;
        }

        public String name;
        public String left;
        public String right;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLeft() {
            return left;
        }

        public void setLeft(String left) {
            this.left = left;
        }

        public String getRight() {
            return right;
        }

        public void setRight(String right) {
            this.right = right;
        }
    }

    /**
     * The two lists are independent and nothing ties their lengths together, so a view that pairs
     * them by index must handle unequal sizes.
     */
    public static class CompareDiffString {
        private ArrayList<String> leftItems;
        private ArrayList<String> rightItems;

        /**
         * Keeps the list references it is given, so later changes to those lists show through this
         * object.
         */
        public CompareDiffString(ArrayList<String> leftItems, ArrayList<String> rightItems) {
            this.leftItems = leftItems;
            this.rightItems = rightItems;
        }

        public ArrayList<String> getLeftItems() {
            return leftItems;
        }

        public void setLeftItems(ArrayList<String> leftItems) {
            this.leftItems = leftItems;
        }

        public ArrayList<String> getRightItems() {
            return rightItems;
        }

        public void setRightItems(ArrayList<String> rightItems) {
            this.rightItems = rightItems;
        }
    }

    /**
     * Pairs two CompareModelV2.KoubeiBean objects by reference, one per side; the constructor
     * accepts null for either.
     */
    public static class KoubeiEntity {
        private CompareModelV2.KoubeiBean left;
        private CompareModelV2.KoubeiBean right;

        public KoubeiEntity(CompareModelV2.KoubeiBean left, CompareModelV2.KoubeiBean right) {
            this.left = left;
            this.right = right;
        }

        public CompareModelV2.KoubeiBean getLeft() {
            return left;
        }

        public void setLeft(CompareModelV2.KoubeiBean left) {
            this.left = left;
        }

        public CompareModelV2.KoubeiBean getRight() {
            return right;
        }

        public void setRight(CompareModelV2.KoubeiBean right) {
            this.right = right;
        }
    }


    public CompareDiffString getCompareDiffString() {
        return compareDiffString;
    }

    public void setCompareDiffString(CompareDiffString compareDiffString) {
        this.compareDiffString = compareDiffString;
    }

    public KoubeiEntity getKoubeiEntity() {
        return koubeiEntity;
    }

    public void setKoubeiEntity(KoubeiEntity koubeiEntity) {
        this.koubeiEntity = koubeiEntity;
    }
}
