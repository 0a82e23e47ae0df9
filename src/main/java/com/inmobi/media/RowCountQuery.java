package com.inmobi.media;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.Continuation;
import unnamed.Function1;
import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.Unit;

public final class RowCountQuery extends SuspendLambda implements Function1 {
    public final DatabaseHolder dbHolder;
    public final String query;

    public RowCountQuery(DatabaseHolder databaseHolder, String str, Continuation continuation) {
        super(1, continuation);
        this.dbHolder = databaseHolder;
        this.query = str;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new RowCountQuery(dbHolder, query, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return new RowCountQuery(dbHolder, query, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SQLiteDatabase database = dbHolder.database;
        int i = 0;
        if (database == null) {
            return new Integer(0);
        }
        try {
            i = (int) DatabaseUtils.longForQuery(database, query, null);
        } catch (SQLiteException e) {
            e.getMessage();
        }
        return new Integer(i);
    }
}
