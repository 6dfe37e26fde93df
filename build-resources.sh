#!/bin/bash
# Does what Gradle's Android plugin would do before javac: unpacks the classes of the AAR
# dependencies (copied to target/aar by maven-dependency-plugin) onto the class path, and links
# the app's resources with the libraries' into target/resources.ap_ with Debian's aapt2.
# Every resource keeps the id that the hand-kept R.java gives it; the libraries' R classes are
# generated into target/generated-sources/r.
set -euo pipefail
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
X=$T/aar-unpacked
R_JAVA=src/main/java/com/telvevex/telvevex/R.java
rm -rf "$X" "$T/generated-sources/r"
mkdir -p "$X" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unpack_classes() { # aar dir, destination
    if [ -f "$1/classes.jar" ]; then unzip -q -o "$1/classes.jar" -d "$2"; fi
    for jar in "$1"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
}

LIBS=()
PACKAGES=()
for aar in "$T"/aar/main/*.aar; do
    dir=$X/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    unpack_classes "$dir" "$T/classes"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$dir.zip"
        LIBS+=(-R "$dir.zip")
    fi
    if [ -s "$dir/R.txt" ]; then
        PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
# AARs that only the tests use (Robolectric's androidx.test:monitor)
for aar in "$T"/aar/test/*.aar; do
    if [ ! -f "$T/aar/main/$(basename "$aar")" ]; then
        dir=$X/test-$(basename "$aar" .aar)
        unzip -q -o "$aar" -d "$dir"
        unpack_classes "$dir" "$T/test-classes"
    fi
done

# R.java's ids, as aapt2 stable ids: "com.telvevex.telvevex:string/alert = 0x7f120022"
awk '/static final class/ { type = $5 }
     /public static final int/ { sub(";", "", $7); print "com.telvevex.telvevex:" type "/" $5 " = " $7 }' \
    "$R_JAVA" > "$T/stable-ids.txt"

aapt2 compile --dir src/main/res -o "$X/app.zip"
aapt2 link -I "$FRAMEWORK_RES" --manifest src/main/AndroidManifest.xml -A src/main/assets \
    --auto-add-overlay "${LIBS[@]}" -R "$X/app.zip" \
    --stable-ids "$T/stable-ids.txt" \
    --java "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" \
    -o "$T/resources.ap_"
# The hand-kept R.java stays the app's R class.
rm "$T/generated-sources/r/com/telvevex/telvevex/R.java"

# A resource of the app that links under another id than R.java's fails the build.
aapt2 dump resources "$T/resources.ap_" \
    | awk '$1 == "resource" { print "com.telvevex.telvevex:" $3 " = " $2 }' > "$T/linked-ids.txt"
awk 'NR == FNR { linked[$1] = $3; next }
     ($1 in linked) && linked[$1] != $3 { print "resource " $1 " linked as " linked[$1] ", R.java has " $3; bad = 1 }
     END { exit bad }' "$T/linked-ids.txt" "$T/stable-ids.txt"
