/*
 * Turns a TextView's text edits into an RxJava Observable. Each subscription attaches its own
 * TextWatcher that emits the current text on every change, and that watcher is removed when the
 * subscription ends.
 */
package com.syratix.chechengwang.thirdpartlib;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;

public final class TextChangeOnSubscribe implements Observable.OnSubscribe<CharSequence> {
  final TextView view;

  public TextChangeOnSubscribe(TextView view) {
    this.view = view;
  }

  @Override public void call(final Subscriber<? super CharSequence> subscriber) {
    // RxBinding precondition check
    com.jakewharton.rxbinding.internal.Preconditions.checkUiThread();

    final TextWatcher watcher = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Edits that arrive after unsubscribing but before the watcher is removed are dropped.
        if (!subscriber.isUnsubscribed()) {
          subscriber.onNext(s);
        }
      }

      @Override public void afterTextChanged(Editable s) {
      }
    };
    view.addTextChangedListener(watcher);

    // Removes the watcher once the subscriber unsubscribes
    subscriber.add(new rx.android.MainThreadSubscription() {
      // MainThreadSubscription runs this on the main thread, so removal happens there even when
      // unsubscribing from another thread.
      @Override protected void onUnsubscribe() {
        view.removeTextChangedListener(watcher);
      }
    });
  }
}
