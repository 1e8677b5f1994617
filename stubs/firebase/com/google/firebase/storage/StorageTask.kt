// Local stand-in for the Firebase SDK class com.google.firebase.storage.StorageTask: the common base
// of the download and upload tasks of the local-folder Storage stand-in (not the real SDK).
package com.google.firebase.storage

import android.app.Activity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

/**
 * A Task whose state lives in [delegate] (a play-services task, so listeners added without an
 * executor run on the main looper). The add-listener methods return this task, so calls chain as
 * `ref.getFile(file).addOnSuccessListener { }.addOnFailureListener { }`.
 */
abstract class StorageTask<ResultT> internal constructor(
    private val delegate: Task<ResultT>
) : Task<ResultT>() {

    override fun isComplete(): Boolean = delegate.isComplete

    override fun isSuccessful(): Boolean = delegate.isSuccessful

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun getResult(): ResultT = delegate.result

    override fun <X : Throwable> getResult(exceptionType: Class<X>): ResultT =
        delegate.getResult(exceptionType)

    override fun getException(): Exception? = delegate.exception

    override fun addOnSuccessListener(listener: OnSuccessListener<in ResultT>): StorageTask<ResultT> {
        delegate.addOnSuccessListener(listener)
        return this
    }

    override fun addOnSuccessListener(
        activity: Activity,
        listener: OnSuccessListener<in ResultT>
    ): StorageTask<ResultT> {
        delegate.addOnSuccessListener(activity, listener)
        return this
    }

    override fun addOnSuccessListener(
        executor: Executor,
        listener: OnSuccessListener<in ResultT>
    ): StorageTask<ResultT> {
        delegate.addOnSuccessListener(executor, listener)
        return this
    }

    override fun addOnFailureListener(listener: OnFailureListener): StorageTask<ResultT> {
        delegate.addOnFailureListener(listener)
        return this
    }

    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): StorageTask<ResultT> {
        delegate.addOnFailureListener(activity, listener)
        return this
    }

    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): StorageTask<ResultT> {
        delegate.addOnFailureListener(executor, listener)
        return this
    }

    override fun addOnCompleteListener(listener: OnCompleteListener<ResultT>): StorageTask<ResultT> {
        delegate.addOnCompleteListener { listener.onComplete(this) }
        return this
    }

    override fun addOnCompleteListener(
        activity: Activity,
        listener: OnCompleteListener<ResultT>
    ): StorageTask<ResultT> {
        delegate.addOnCompleteListener(activity) { listener.onComplete(this) }
        return this
    }

    override fun addOnCompleteListener(
        executor: Executor,
        listener: OnCompleteListener<ResultT>
    ): StorageTask<ResultT> {
        delegate.addOnCompleteListener(executor) { listener.onComplete(this) }
        return this
    }

    override fun addOnCanceledListener(listener: OnCanceledListener): StorageTask<ResultT> {
        delegate.addOnCanceledListener(listener)
        return this
    }

    override fun addOnCanceledListener(activity: Activity, listener: OnCanceledListener): StorageTask<ResultT> {
        delegate.addOnCanceledListener(activity, listener)
        return this
    }

    override fun addOnCanceledListener(executor: Executor, listener: OnCanceledListener): StorageTask<ResultT> {
        delegate.addOnCanceledListener(executor, listener)
        return this
    }

    override fun <ContinuationResultT> continueWith(
        continuation: Continuation<ResultT, ContinuationResultT>
    ): Task<ContinuationResultT> = delegate.continueWith { continuation.then(this) }

    override fun <ContinuationResultT> continueWith(
        executor: Executor,
        continuation: Continuation<ResultT, ContinuationResultT>
    ): Task<ContinuationResultT> = delegate.continueWith(executor) { continuation.then(this) }

    override fun <ContinuationResultT> continueWithTask(
        continuation: Continuation<ResultT, Task<ContinuationResultT>>
    ): Task<ContinuationResultT> = delegate.continueWithTask { continuation.then(this) }

    override fun <ContinuationResultT> continueWithTask(
        executor: Executor,
        continuation: Continuation<ResultT, Task<ContinuationResultT>>
    ): Task<ContinuationResultT> = delegate.continueWithTask(executor) { continuation.then(this) }

    override fun <ContinuationResultT> onSuccessTask(
        continuation: SuccessContinuation<ResultT, ContinuationResultT>
    ): Task<ContinuationResultT> = delegate.onSuccessTask(continuation)

    override fun <ContinuationResultT> onSuccessTask(
        executor: Executor,
        continuation: SuccessContinuation<ResultT, ContinuationResultT>
    ): Task<ContinuationResultT> = delegate.onSuccessTask(executor, continuation)
}
