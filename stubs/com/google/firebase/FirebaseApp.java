// Stand-in for Firebase (com.google.firebase:firebase-common), which is not served here.
// Replaces com.google.firebase.FirebaseApp: there is no Firebase project to connect to.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
