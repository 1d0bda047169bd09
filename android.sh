# Build step run by Maven (exec-maven-plugin) before the compile: puts each AAR's classes on the
# class paths, makes R for the app and every library package with Debian's aapt, and packs the
# manifest, resources and assets into target/resources.ap_, the resource apk that Robolectric loads.
set -e
mkdir -p target/classes target/test-classes target/gen target/aar
res= pkgs=
sed -n 's/^ *//; /:aar:/p' target/aars.txt > target/aars.lst
while IFS=: read -r group artifact type version scope path; do
    dir=target/aar/$group.$artifact
    unzip -qo "$path" -d "$dir"
    if [ "$scope" = test ]; then out=target/test-classes; else out=target/classes; fi
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d "$out"
    [ "$scope" != test ] || continue
    [ ! -d "$dir/res" ] || res="$res -S $dir/res"
    [ ! -s "$dir/R.txt" ] || pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done < target/aars.lst
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
    -J target/gen -F target/resources.ap_
javac -nowarn -d target/classes $(find target/gen -name '*.java')
