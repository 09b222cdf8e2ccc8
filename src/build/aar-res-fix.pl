# perl aar-res-fix.pl FW_ATTRS DROPPED RES_DIR... : make aapt2-era AAR res/ acceptable to aapt v1 + API 29 framework
use strict; use warnings; my ($fwl, $drop, @dirs) = @ARGV;
open my $fh, '<', $fwl or die; my %fw = map { chomp; ($_ => 1) } <$fh>; open my $out, '>>', $drop or die;
for my $d (@dirs) { for (glob "$d/*") { system('rm', '-rf', $_) if /-v(\d+)$/ && $1 >= 30 } }  # API 30+ folders can't link
my @files = map { glob "$_/*/*.xml" } @dirs; my %macro;
for my $f (grep { m{/values[^/]*/} } @files) { open my $h, '<', $f or die; local $/; my $t = <$h>;
  $macro{$1} = $2 while $t =~ m{<macro name="([^"]+)">\s*(.*?)\s*</macro>}gs; }
for my $f (@files) {
  open my $h, '<', $f or die; my $t = do { local $/; <$h> }; close $h; my $o = $t;
  $t =~ s{\@macro/([\w.]+)}{$macro{$1} // die "macro $1"}ge for 1 .. 5;                      # inline <macro>s
  if ($f =~ m{/values[^/]*/}) {
    $t =~ s{[ \t]*<macro name="[^"]+">.*?</macro>\n?}{}gs;
    $t =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;                              # no <id> tag in aapt
    $t =~ s{<dimen name="([^"]+)">\s*([-\d.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
    $t =~ s{<attr\s+(?:format="[^"]*"\s+)?name="(android:[^"]+)"(?:\s+format="[^"]*")?}{<attr name="$1"}g;  # re-typed android: attr
    $t =~ s{(<declare-styleable name="([^"]+)">)(.*?)(</declare-styleable>)}{ my ($a, $s, $b, $z) = ($1, $2, $3, $4);
      $b =~ s{[ \t]*<attr name="android:(\w+)"\s*/>\n?}{ $fw{$1} ? $& : do { print $out "$s $1\n"; '' } }ge; "$a$b$z" }gse;
  } else { $t =~ s{"\@id/}{"\@+id/}g }                                                          # forward @id/ refs
  if ($t ne $o) { open my $w, '>', $f or die; print $w $t; close $w }
}
