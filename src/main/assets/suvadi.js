// The page functions that Aedu runs through javascript: URLs.
function setNightMode() {
    document.body.style.color = '#E0E0E0';
    document.body.style.backgroundColor = '#121212';
}

// Sets the space between letters: '0' is none, and it grows with the value.
function setFontSpace(space) {
    document.body.style.letterSpacing = (0.05 * space) + 'em';
}
