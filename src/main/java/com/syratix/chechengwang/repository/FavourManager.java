package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.a.FavourContract;

/**
 * The user's favourites in the local favour tables (the review detail holds one as its favourite
 * presenter; the favourites issue completes it).
 */
public class FavourManager implements FavourContract.FavourEditPresenter {
}
