/*
 * Holds areas in three public lists, each nested one level deeper than the one before.
 */
package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.bean.db.Area;

import java.util.List;

public class AreaTree {

    public List<Area> provinces;
    public List<List<Area>> cities;
    public List<List<List<Area>>> counties;
}
