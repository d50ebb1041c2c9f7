#!/bin/bash
# Run by Maven (generate-sources) with the build folder as its argument.
# Unpacks the AARs that Maven copied to <build>/aar: their classes go to <build>/classes, which is on
# the compile and test class path; their res/ is linked with the app's by Debian's aapt, which writes
# R.java (the app's and each library's package) and the binary resource package Robolectric loads.
# Also makes the local server's certificate (stubs/server).
set -e
cd "$(dirname "$0")"
T=$1
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=()
pkgs=()
for aar in "$T"/aar/*.aar; do
    d=${aar%.aar}
    if [ ! -f "$d/.done" ]; then
        rm -rf "$d"
        mkdir -p "$d"
        unzip -qo "$aar" -d "$d"
        # unzip warns (exit 1) on an empty jar, as crashreport's classes.jar is
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && { unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' >/dev/null 2>&1 || [ $? -le 11 ]; }
        done
        touch "$d/.done"
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
# The committed src/main/java/.../Manifest.java is the class aapt writes for the manifest's permission.
rm -f "$T/generated-sources/r/veltefen/jjsqzg/com/dedhyz/Manifest.java"
base=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=veltefen.jjsqzg.com.dedhyz
EOF
if [ stubs/server/hosts -nt "$T/server.jks" ]; then
    rm -f "$T/server.jks"
    san=$(awk '{printf "%sdns:%s", (NR > 1 ? "," : ""), $2}' stubs/server/hosts)
    keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 \
        -dname CN=localhost -ext "SAN=$san" \
        -keystore "$T/server.jks" -storepass changeit -keypass changeit >/dev/null 2>&1
fi
