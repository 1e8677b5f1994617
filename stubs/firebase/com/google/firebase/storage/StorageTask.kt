// Local stand-in for the Firebase SDK class com.google.firebase.storage.StorageTask: the common base
// of the download and upload tasks of the local-folder Storage stand-in (not the real SDK).
package com.google.firebase.storage

import android.app.Activity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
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

    /**
     * Unlike the SDK's StorageTask, this one offers no pause, resume, cancel or progress
     * listeners.
     */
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
}
