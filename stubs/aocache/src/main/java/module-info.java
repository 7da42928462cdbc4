// Stand-in for the maker's aocache library, which can't be had; required, never called.
module aocache {
}
