#!/usr/bin/env bash
# Explodes the AARs that Maven copied, makes R with Debian's aapt and the resource package Robolectric loads,
# and puts each AAR's classes on the main (runtime AARs) or test (test-only AARs) class path.
set -eu
target="$(cd "$1" && pwd)"
aars="$target/aar"
out="$target/aar-x"
rm -rf "$out" "$target/generated-sources/r"
mkdir -p "$out" "$target/generated-sources/r" "$target/classes" "$target/test-classes"
resdirs=()
packages=()
for kind in main test; do
    [ -d "$aars/$kind" ] || continue
    while IFS= read -r aar; do
        name=$(basename "$aar" .aar)
        dir="$out/$name"
        [ -d "$dir" ] && continue
        mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        dest="$target/classes"
        [ "$kind" = test ] && dest="$target/test-classes"
        for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$j" ] && (cd "$dest" && jar xf "$j" && rm -rf META-INF/*.SF META-INF/*.RSA META-INF/*.DSA)
        done
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            find "$dir/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
            resdirs+=(-S "$dir/res")
        fi
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages+=("$pkg")
    done < <(find "$aars/$kind" -name '*.aar' | sort)
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${resdirs[@]}" \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
