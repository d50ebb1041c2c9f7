/*
 * Wraps Android runtime-permission checks. Each public method asks ContextCompat whether the
 * activity holds one permission (two for ALL). If it does not, the method calls
 * ActivityCompat.requestPermissions with the matching int constant as the request code. True means
 * the permission was already granted and the caller can go on. False means a system request has
 * been started, and its answer arrives later in the activity's onRequestPermissionsResult under
 * that code. No state is kept, so every call checks afresh.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

        /**
         * Base added to every request code below. At 0 the codes run from 0 to 25, and changing it
         * shifts them all together while keeping them distinct.
         */
        private static final int permission = 0x000;
        /**
         * Each constant doubles as the request code passed by the method of the same name, which
         * lets onRequestPermissionsResult tell which request is answering. Two methods sharing a
         * code could not be told apart there.
         */
        public static final int ALL = permission + 0x0;
        public static final int WRITE_CONTACTS = permission + 0x1;
        public static final int GET_ACCOUNTS = permission + 0x2;
        public static final int READ_CONTACTS = permission + 0x3;
        public static final int READ_CALL_LOG = permission + 0x4;
        public static final int READ_PHONE_STATE = permission + 0x5;
        public static final int WRITE_CALL_LOG = permission + 0x6;
        public static final int CALL_PHONE = permission + 0x7;
        public static final int USE_SIP = permission + 0x8;
        public static final int PROCESS_OUTGOING_CALLS = permission + 0x9;
        public static final int ADD_VOICEMAIL = permission + 0xa;
        public static final int READ_CALENDAR = permission + 0xb;
        public static final int WRITE_CALENDAR = permission + 0xc;
        public static final int CAMERA = permission + 0xd;
        public static final int BODY_SENSORS = permission + 0xe;
        public static final int ACCESS_FINE_LOCATION = permission + 0xf;
        public static final int ACCESS_COARSE_LOCATION = permission + 0x10;
        public static final int READ_EXTERNAL_STORAGE = permission + 0x11;
        public static final int WRITE_EXTERNAL_STORAGE = permission + 0x12;
        public static final int RECORD_AUDIO = permission + 0x13;
        public static final int READ_SMS = permission + 0x14;
        public static final int RECEIVE_WAP_PUSH = permission + 0x15;
        public static final int RECEIVE_MMS = permission + 0x16;
        public static final int RECEIVE_SMS = permission + 0x17;
        public static final int SEND_SMS = permission + 0x18;
        /**
         * 0x19 is 25, the highest code in use, so the next free value is 0x1a.
         */
        public static final int INSTALL_PACKAGES = permission + 0x19;


        /**
         * Throwing here means even a reflective instantiation fails; every member is static.
         */
        private PermissionUtils() {
            throw new UnsupportedOperationException("cannot be instantiated");
        }


        /**
         * Unlike the single-permission methods, b starts true and is cleared when either
         * permission is missing, so true still means both were already granted.
         */
        public static boolean ALL(Activity activity) {
            boolean b = true;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int i1 = ContextCompat.checkSelfPermission(activity, Manifest.permission.INTERNET);
            // Example: if storage is granted but the second check is not, the OR is true and the
            // request below still fires.
            if (i != PackageManager.PERMISSION_GRANTED || i1 != PackageManager.PERMISSION_GRANTED) {
                // Both permissions are requested together even if one is already granted. ALL here
                // is the int field 0, not this method, because Java keeps field and method names
                // in separate namespaces.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET}, ALL);
                b = false;
            }
            return b;
        }

        /**
         * Pattern shared by every method below: check one permission, request it under its own
         * code if missing, and return true only when it was already granted. The request does not
         * block, so false means "not yet granted", not "denied".
         */
        public static boolean WRITE_CONTACTS(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CONTACTS);
            // checkSelfPermission returns PERMISSION_GRANTED or PERMISSION_DENIED, so this branch
            // covers a permission never granted or since revoked.
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CONTACTS}, WRITE_CONTACTS);
            } else {
                b = true;
            }
            return b;
        }

        /**
         * Request code 2; the callback's grantResults for that code carry the user's answer.
         */
        public static boolean GET_ACCOUNTS(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.GET_ACCOUNTS);
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.GET_ACCOUNTS}, GET_ACCOUNTS);
            } else {
                b = true;
            }
            return b;
        }

        /**
         * Request code 3.
         */
        public static boolean READ_CONTACTS(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS);
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, READ_CONTACTS);
            } else {
                b = true;
            }
            return b;
        }

        /**
         * The annotation makes lint flag calls from code that may run below API 16, the level this
         * method is marked for.
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public static boolean READ_CALL_LOG(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALL_LOG);
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CALL_LOG}, READ_CALL_LOG);
            } else {
                b = true;
            }
            return b;
        }

        /**
         * Request code 5; a false return here gives no reason, which only the callback supplies.
         */
        public static boolean READ_PHONE_STATE(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, READ_PHONE_STATE);
            } else {
                b = true;
            }
            return b;
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public static boolean WRITE_CALL_LOG(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALL_LOG);
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CALL_LOG}, WRITE_CALL_LOG);
            } else {
                b = true;
            }
            return b;
        }

        /**
         * Request code 7.
         */
        public static boolean CALL_PHONE(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE);
            } else {
                b = true;
            }
            return b;
        }

        public static boolean USE_SIP(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.USE_SIP);
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.USE_SIP}, USE_SIP);
            } else {
                b = true;
            }
            return b;
        }
        /**
         * Request code 9.
         */
        public static boolean PROCESS_OUTGOING_CALLS(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.PROCESS_OUTGOING_CALLS);
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.PROCESS_OUTGOING_CALLS}, PROCESS_OUTGOING_CALLS);
            } else {
                b = true;
            }
            return b;
        }

        public static boolean ADD_VOICEMAIL(Activity activity) {
            boolean b = false;
            // The permission is named by a literal string rather than a Manifest.permission field,
            // so a mistyped string would still compile and would never be reported as granted.
            int i = ContextCompat.checkSelfPermission(activity, "com.android.voicemail.permission.ADD_VOICEMAIL");
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{"com.android.voicemail.permission.ADD_VOICEMAIL"}, ADD_VOICEMAIL);
            } else {
                b = true;
            }
            return b;
        }
        /**
         * READ_CALENDAR and WRITE_CALENDAR are requested separately under codes 11 and 12. Needing
         * both means two calls, and each may start its own request.
         */
        public static boolean READ_CALENDAR(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALENDAR);
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CALENDAR}, READ_CALENDAR);
            } else {
                b = true;
            }
            return b;
        }
        public static boolean WRITE_CALENDAR(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR);
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CALENDAR}, WRITE_CALENDAR);
            } else {
                b = true;
            }
            return b;
        }
        /**
         * Request code 13.
         */
        public static boolean CAMERA(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA);
            } else {
                b = true;
            }
            return b;
        }
        /**
         * Marked for API 20 (KITKAT_WATCH), so lint flags callers that may run on older levels.
         */
        @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
        public static boolean BODY_SENSORS(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.BODY_SENSORS);
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.BODY_SENSORS}, BODY_SENSORS);
            } else {
                b = true;
            }
            return b;
        }

        /**
         * ACCESS_FINE_LOCATION (code 15) and ACCESS_COARSE_LOCATION (code 16) are checked
         * independently. A true from one says nothing about the other.
         */
        public static boolean ACCESS_FINE_LOCATION(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION);
            } else {
                b = true;
            }
            return b;
        }

        public static boolean ACCESS_COARSE_LOCATION(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, ACCESS_COARSE_LOCATION);
            } else {
                b = true;
            }
            return b;
        }

        /**
         * Marked for API 16. Request code 17.
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public static boolean READ_EXTERNAL_STORAGE(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE);
            } else {
                b = true;
            }
            return b;
        }

        public static boolean INSTALL_PACKAGES(Activity activity){
            boolean b = false;
            // The string checked and requested is REQUEST_INSTALL_PACKAGES, while the method and
            // its code keep the name INSTALL_PACKAGES. The result returns under code 25.
            int i = ContextCompat.checkSelfPermission(activity, "android.permission.REQUEST_INSTALL_PACKAGES");
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.REQUEST_INSTALL_PACKAGES"}, INSTALL_PACKAGES);
            } else {
                b = true;
            }
            return b;
        }

        /**
         * The same permission is also checked by ALL. Which code the callback sees, 18 here or 0
         * there, depends on which method started the request.
         */
        public static boolean WRITE_EXTERNAL_STORAGE(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
            } else {
                b = true;
            }
            return b;
        }

        /**
         * Request code 19.
         */
        public static boolean RECORD_AUDIO(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO},RECORD_AUDIO);
            } else {
                b = true;
            }
            return b;
        }

        /**
         * READ_SMS and the receive methods below each ask for one permission, so a caller needing
         * several of them gets separate requests and separate callbacks.
         */
        public static boolean READ_SMS(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_SMS);
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_SMS},READ_SMS);
            } else {
                b = true;
            }
            return b;
        }
        /**
         * Request code 21.
         */
        public static boolean RECEIVE_WAP_PUSH(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECEIVE_WAP_PUSH);
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECEIVE_WAP_PUSH},RECEIVE_WAP_PUSH);
            } else {
                b = true;
            }
            return b;
        }

        /**
         * Request code 22.
         */
        public static boolean RECEIVE_MMS(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECEIVE_MMS);
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECEIVE_MMS},RECEIVE_MMS);
            } else {
                b = true;
            }
            return b;
        }
        /**
         * Request code 23.
         */
        public static boolean RECEIVE_SMS(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECEIVE_SMS);
            if (i != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECEIVE_SMS},RECEIVE_SMS);
            } else {
                b = true;
            }
            return b;
        }
        /**
         * Request code 24, the last of the single-permission methods in code order.
         */
        public static boolean SEND_SMS(Activity activity) {
            boolean b = false;
            int i = ContextCompat.checkSelfPermission(activity, Manifest.permission.SEND_SMS);
            if (i != PackageManager.PERMISSION_GRANTED) {
                // After this call the method still returns false at once. The grant, if any, is
                // reported to the activity's onRequestPermissionsResult, and the next call to this
                // method returns true.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.SEND_SMS},SEND_SMS);
            } else {
                b = true;
            }
            return b;
        }

}
