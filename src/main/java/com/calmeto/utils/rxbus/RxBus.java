package com.calmeto.utils.rxbus;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

// Event bus on an rx Subject. Tagged events reach only subscribers of the same tag.
public class RxBus {

    private static volatile RxBus defaultBus;

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        if (defaultBus == null) {
            synchronized (RxBus.class) {
                if (defaultBus == null) {
                    defaultBus = new RxBus();
                }
            }
        }
        return defaultBus;
    }

    public void send(Object event) {
        bus.onNext(event);
    }

    public void send(Object event, String tag) {
        bus.onNext(new TaggedEvent(tag, event));
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }

    public <T> Observable<T> toObservable(Class<T> type, final String tag) {
        return bus.ofType(TaggedEvent.class)
                .filter(new Func1<TaggedEvent, Boolean>() {
                    @Override
                    public Boolean call(TaggedEvent event) {
                        return tag.equals(event.tag);
                    }
                })
                .map(new Func1<TaggedEvent, Object>() {
                    @Override
                    public Object call(TaggedEvent event) {
                        return event.event;
                    }
                })
                .ofType(type);
    }

    private static class TaggedEvent {
        final String tag;
        final Object event;

        TaggedEvent(String tag, Object event) {
            this.tag = tag;
            this.event = event;
        }
    }
}
