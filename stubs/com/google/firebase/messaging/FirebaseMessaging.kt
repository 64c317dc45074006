// Stand-in for Firebase Cloud Messaging (it needs a Firebase project and Google's servers): the
// token is a random id made once per process and handed out as a completed Task.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val value: String by lazy { UUID.randomUUID().toString() }

    val token: Task<String>
        get() = Tasks.forResult(value)

    companion object {
        private val messaging by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = messaging
    }
}
